/*
 * A no-argument click callback that asks the dashboard view model to show the download-started
 * success text.
 */
package com.nordavan.callin.ui.dashboard

import com.nordavan.callin.R
import com.nordavan.callin.data.util.UIText

internal class DashboardDownloadStartedClick(
    private val viewModel: DashboardViewModel
) : Function0<Unit> {

    override fun invoke() {
        viewModel.setSuccessUIText(UIText.StringResource(R.string.download_started))
    }
}

/*
 * Shares a submission URL through the app's share helper on the captured context.
 */
package com.nordavan.callin.ui.library

import android.content.Context
import com.nordavan.callin.util.share

internal class ShareSubmissionAction(
    private val context: Context,
) : (String) -> Unit {
    override fun invoke(url: String) {
        context.share(url = url)
    }
}

/*
 * Click handler for one Facebook page row: it passes the stored page to the selection callback,
 * then clears the shared flag that shows the page options.
 */
package com.nordavan.callin.ui.room.create

import androidx.compose.runtime.MutableState
import com.nordavan.callin.fragment.FacebookPageItem

class FacebookPageItemClick(
    private val onSelectFacebookPage: (FacebookPageItem) -> Unit,
    private val selectionOption: FacebookPageItem,
    private val showFacebookPageOptions: MutableState<Boolean>
) : () -> Unit{
    override fun invoke() {
        onSelectFacebookPage(selectionOption)
        showFacebookPageOptions.value = false
    }
}

/*
 * Composable popup content that draws one PopupItem per Facebook page. Each row gets its own
 * FacebookPageItemClick, so a tap selects that page and hides the options.
 */
package com.nordavan.callin.ui.room.create

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.nordavan.callin.compose.common.PopupItem
import com.nordavan.callin.fragment.FacebookPageItem

class FacebookPageList(
    private val facebookPageList: List<FacebookPageItem>,
    private val facebookPage: FacebookPageItem,
    private val onSelectFacebookPage: (FacebookPageItem) -> Unit,
    private val showFacebookPageOptions: MutableState<Boolean>
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // Separators go only between rows, so the last index gets none. For three pages, indexes 0
        // and 1 show one and index 2 does not. A row is checked when it equals the current page.
        facebookPageList.forEachIndexed { index, item ->
            PopupItem(
                text = item.name,
                onClick = FacebookPageItemClick(onSelectFacebookPage, item, showFacebookPageOptions),
                showSeparator = index != facebookPageList.size - 1,
                true,
                checked = item == facebookPage
            )
        }
    }
}

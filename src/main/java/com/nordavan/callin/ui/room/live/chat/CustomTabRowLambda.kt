/*
 * Draws one tab per string resource in tabsList, selecting the tab whose position equals
 * selectedTabType's ordinal; a click passes the enum constant at that position to the view model.
 */
package com.nordavan.callin.ui.room.live.chat

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.nordavan.callin.compose.common.tab.CustomTabItem

internal class CustomTabRowLambda(
    private val tabsList: MutableState<List<Int>>,
    private val selectedTabType: LiveChatTabsListType,
    private val viewModel: LiveChatViewModel
) {
    @Composable
    operator fun invoke(
        customTabRow: RowScope
    ) {
        tabsList.value.forEachIndexed { index, resId ->
            CustomTabItem(
                text = stringResource(id = resId),
                index = index,
                selected = selectedTabType.ordinal == index,
                onClick = {
                    viewModel.setSelectedTabType(LiveChatTabsListType.values()[index])
                }
            )
        }
    }
}

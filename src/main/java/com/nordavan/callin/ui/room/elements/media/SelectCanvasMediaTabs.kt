/*
 * Draws one equal-width tab per string resource in tabsList and stores the tapped tab in
 * LiveRoomViewModel. The selection itself lives in the view model and is only read here through
 * selectedTabType.
 */
package com.nordavan.callin.ui.room.elements.media

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.nordavan.callin.compose.common.tab.CustomTabItem
import com.nordavan.callin.ui.room.live.LiveRoomViewModel

internal class SelectCanvasMediaTabs(
    private val tabsList: MutableState<List<Int>>,
    private val selectedTabType: MediaTabsListType,
    private val viewModel: LiveRoomViewModel
) {

    @Composable
    operator fun invoke(rowScope: RowScope) {
        tabsList.value.forEachIndexed { index, resId ->
            CustomTabItem(
                stringResource(resId),
                index,
                selectedTabType.ordinal == index,
                onClick = {
                    viewModel.setSelectedTabType(MediaTabsListType.values()[index])
                },
                modifier = with(rowScope) { Modifier.weight(1f) },
            )
        }
    }

}

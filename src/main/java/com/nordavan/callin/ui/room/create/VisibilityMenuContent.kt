/*
 * Renders the visibility dropdown for the create-room screen. Each option in the shared state list
 * becomes a PopupItem whose VisibilityOptionClick stores that option and closes the menu, and the
 * option equal to rumbleVisibility is flagged.
 */
package com.nordavan.callin.ui.room.create

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.nordavan.callin.compose.common.PopupItem
import com.nordavan.callin.type.Visibility
import com.nordavan.callin.util.capitalize

/**
 * Builds the visibility dropdown content, one PopupItem per option, in list order.
 */
internal class VisibilityMenuContent(private val visibilityOptions: MutableState<List<Visibility>>, private val rumbleVisibility: Visibility, private val visibilityOptionsCount: Int, private val viewModel: CreateRoomViewModel, private val showVisibilityOptions: MutableState<Boolean>) {
    @Composable
    operator fun invoke(dropdownMenu: ColumnScope) {
        // The third argument is true unless the index equals visibilityOptionsCount - 1, so with a
        // count of 3, indexes 0 and 1 pass true and index 2 passes false.
        this.visibilityOptions.value.forEachIndexed { index, option ->
            PopupItem(
                option.name.capitalize(),
                VisibilityOptionClick(this.viewModel, option, this.showVisibilityOptions),
                index != visibilityOptionsCount - 1,
                true,
                option == rumbleVisibility,
                null
            )
        }
    }
}

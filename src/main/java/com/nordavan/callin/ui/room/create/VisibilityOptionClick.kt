/*
 * Click callback for one visibility menu item. It writes the bound option to CreateRoomViewModel
 * as the Rumble visibility and then hides the dropdown, and it extends Lambda of arity 0 so it can
 * be passed as a plain no-argument callback.
 */
package com.nordavan.callin.ui.room.create

import androidx.compose.runtime.MutableState
import com.nordavan.callin.type.Visibility
import kotlin.jvm.internal.Lambda

/**
 * Each menu item gets its own instance bound to its option. Clicking it stores that choice, then
 * closes the dropdown.
 */
internal class VisibilityOptionClick(private val viewModel: CreateRoomViewModel, private val selectionOption: Visibility, private val showVisibilityOptions: MutableState<Boolean>) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        this.viewModel.setRumbleVisibility(this.selectionOption)
        this.showVisibilityOptions.value = false
    }
}

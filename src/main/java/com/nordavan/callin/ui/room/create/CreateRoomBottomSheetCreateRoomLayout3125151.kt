/*
 * Callback taking no arguments that always sets the held Compose Boolean state to false, whatever
 * value it held before.
 */
package com.nordavan.callin.ui.room.create

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class CreateRoomBottomSheetCreateRoomLayout3125151(private val showVisibilityOptions: MutableState<Boolean>) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        showVisibilityOptions.value = false
    }
}

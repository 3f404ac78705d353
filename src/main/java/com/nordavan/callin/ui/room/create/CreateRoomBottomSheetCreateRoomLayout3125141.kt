/*
 * Callback taking one Boolean that writes it straight into the held Compose state, triggering
 * recomposition of any readers when the value changes.
 */
package com.nordavan.callin.ui.room.create

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class CreateRoomBottomSheetCreateRoomLayout3125141(private val showVisibilityOptions: MutableState<Boolean>) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(show: Boolean) {
        showVisibilityOptions.value = show
    }
}

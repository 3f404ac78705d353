/*
 * Click action that, when invoked, calls clearErrorUiText on the JoinRoomViewModel it was built
 * with.
 */
package com.nordavan.callin.ui.permission

import com.nordavan.callin.ui.room.live.participant.JoinRoomViewModel

class ClearErrorAction(
    private val joinRoomViewModel: JoinRoomViewModel
) : () -> Unit {
    override fun invoke() {
        clearError()
    }

    private fun clearError() {
        joinRoomViewModel.clearErrorUiText()
    }
}

/*
 * Handles a newly received join request for a host or moderator. It replaces any visible snackbar
 * with one listing the pending requests, plays a notification sound if that setting is on, and
 * then resets the view model's new-request flag. The snackbar is shown on the given coroutine
 * scope because showing it suspends, while the sound and the flag reset run straight away.
 */
package com.nordavan.callin.ui.room.live

import android.content.Context

import com.nordavan.callin.fragment.JoinRequestItem
import com.nordavan.callin.ui.settings.SettingsViewModel
import com.nordavan.callin.util.Utility
import com.nordavan.callin.util.isHostOrModerator

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material3.SnackbarHostState

class JoinRequestEffect(
    private val newJoinRequestReceived: Boolean,
    private val joinRequests: List<JoinRequestItem>,
    private val userType: Utility.UserType,
    private val snackbarHostState: SnackbarHostState,
    private val scope: CoroutineScope,
    private val settingsViewModel: SettingsViewModel,
    private val context: Context,
    private val viewModel: LiveRoomViewModel
) {
    operator fun invoke() {
        // All three conditions must hold. A set flag with an empty list, or a user who is not a
        // host or moderator, does nothing and leaves the flag set.
        if (newJoinRequestReceived && joinRequests.isNotEmpty() && userType.isHostOrModerator()) {
            // The current snackbar is dismissed first so that the new one shows at once instead of
            // waiting behind it.
            snackbarHostState.currentSnackbarData?.dismiss()
            scope.launch {
                JoinRequestSnackbarEffect(
                    snackbarHostState = snackbarHostState,
                    joinRequests = joinRequests,
                )()
            }
            if (settingsViewModel.newJoinRequestSoundEnabled.value) {
                // play sound on new request
                Utility.playNotificationSound(context)
            }
            // Resetting the flag stops a later call from showing the same requests again until the
            // flag is set once more.
            viewModel.setNewJoinRequestReceived(false)
        }
    }
}

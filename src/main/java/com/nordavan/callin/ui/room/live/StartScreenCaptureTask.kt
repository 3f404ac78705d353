/*
 * Starts screen sharing for the local participant from a granted media projection result. It then
 * records the new track and whether it is enabled in the view model.
 */
package com.nordavan.callin.ui.room.live

import android.content.Intent
import io.livekit.android.room.participant.LocalParticipant

internal class StartScreenCaptureTask(
    private val localParticipant: LocalParticipant,
    private val mediaProjectionPermissionResultData: Intent,
    private val viewModel: LiveRoomViewModel
) {
    suspend fun run() {
        // The Intent is the result data from the media projection permission request, which is
        // needed to build the screencast track.
        val track = localParticipant.createScreencastTrack(
            mediaProjectionPermissionResultData = mediaProjectionPermissionResultData,
        )
        localParticipant.publishVideoTrack(track = track)
        track.startForegroundService(
            channelId = null,
            channelName = null,
        )
        track.startCapture()
        // The view model learns of the track only after it has been published and capture has
        // started.
        viewModel.setLocalScreencastTrack(track)
        viewModel.setScreenShareEnabled(track.enabled)
    }
}

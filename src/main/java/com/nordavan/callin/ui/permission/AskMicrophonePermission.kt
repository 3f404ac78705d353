package com.nordavan.callin.ui.permission

import android.content.Context

import androidx.activity.result.ActivityResultLauncher

class AskMicrophonePermission(
    private val microphonePermissionsEnabled: Boolean,
    private val context: Context,
    private val microphoneRequestPermissionsLauncher: ActivityResultLauncher<String>
) : () -> Unit {
    override fun invoke() {
        askIfDisabled()
    }

    /**
     * Requests only while the microphone flag, fixed at construction, is false; otherwise a click
     * does nothing.
     */
    private fun askIfDisabled() {
        if (!microphonePermissionsEnabled) {
            context.askForMicrophonePermission(microphoneRequestPermissionsLauncher)
        }
    }

}

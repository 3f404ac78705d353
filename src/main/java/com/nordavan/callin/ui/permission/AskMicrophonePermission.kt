/*
 * Mirrors the camera request for RECORD_AUDIO. The invoked object checks the flag it was built
 * with, and askForMicrophonePermission checks hasMicrophonePermission again before launching.
 */
package com.nordavan.callin.ui.permission

import android.Manifest
import android.content.Context

import androidx.activity.result.ActivityResultLauncher
import com.nordavan.callin.util.hasMicrophonePermission

class AskMicrophonePermission(
    private val microphonePermissionsEnabled: Boolean,
    private val context: Context,
    private val microphoneRequestPermissionsLauncher: ActivityResultLauncher<String>
) : () -> Unit {
    override fun invoke() {
        askIfDisabled()
    }

    private fun askIfDisabled() {
        // Both checks must pass for the system dialog to appear: a true flag stops here, and a
        // permission that is already held stops in the extension.
        if (!microphonePermissionsEnabled) {
            context.askForMicrophonePermission(microphoneRequestPermissionsLauncher)
        }
    }

}

/**
 * Launches the system request unless the permission is already granted.
 */
fun Context.askForMicrophonePermission(launcher: ActivityResultLauncher<String>) {
    if (!hasMicrophonePermission()) launcher.launch(Manifest.permission.RECORD_AUDIO)
}

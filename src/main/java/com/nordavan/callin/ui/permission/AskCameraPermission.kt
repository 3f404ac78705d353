/*
 * Turns a click into a camera permission request. invoke first checks the flag it was built with,
 * then the Context extension checks the current grant and launches the launcher with CAMERA.
 */
package com.nordavan.callin.ui.permission

import android.Manifest
import android.content.Context

import androidx.activity.result.ActivityResultLauncher
import com.nordavan.callin.util.hasCameraPermission

class AskCameraPermission(
    private val cameraPermissionsEnabled: Boolean,
    private val context: Context,
    private val cameraRequestPermissionsLauncher: ActivityResultLauncher<String>
) : () -> Unit {
    override fun invoke() {
        askIfDisabled()

    }

    private fun askIfDisabled() {
        // A stale false flag only reaches the extension, which skips the launch when access is
        // already granted.
        if (!cameraPermissionsEnabled) {
            context.askForCameraPermission(cameraRequestPermissionsLauncher)
        }
    }
}

/**
 * Launches the system request unless the permission is already granted.
 */
fun Context.askForCameraPermission(launcher: ActivityResultLauncher<String>) {
    if (!hasCameraPermission()) launcher.launch(Manifest.permission.CAMERA)
}

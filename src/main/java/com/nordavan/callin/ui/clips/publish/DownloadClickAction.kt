/*
 * Serves as a zero-argument click handler that either downloads the clip's URL straight away or
 * puts it behind a storage permission request, sharing the pending URL through the caller-owned
 * downloadUrl state.
 */
package com.nordavan.callin.ui.clips.publish

import android.os.Build
import androidx.compose.runtime.MutableState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.nordavan.callin.fragment.ClipItem

// Downloads the clip; below Android 10 the storage permission is requested first,
// keeping the URL until it is granted.
@OptIn(ExperimentalPermissionsApi::class)
internal class DownloadClickAction(
    private val clip: ClipItem,
    private val storagePermission: PermissionState,
    private val downloadFile: (String) -> Unit,
    private val downloadUrl: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        // A clip without a URL makes the click do nothing, with no request and no state change.
        val url = clip.url ?: return
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (storagePermission.status.isGranted) {
                downloadFile(url)
            } else {
                // Set before the request is launched, so the pending URL is already in state when
                // any result comes back.
                downloadUrl.value = url
                storagePermission.launchPermissionRequest()
            }
        } else {
            downloadFile(url)
        }
    }
}

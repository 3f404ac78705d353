/*
 * Function object that opens the selected platform's auth URL from the given context, then
 * subscribes the view model to the platform sign-in event.
 */
package com.nordavan.callin.ui.settings

import android.content.Context
import com.nordavan.callin.fragment.PlatformAuthItem
import com.nordavan.callin.ui.auth.platforms.ConnectPlatformsViewModel
import com.nordavan.callin.util.openPlatformAuth

class PlatformAuthSelected(
    private val context: Context,
    private val connectPlatformsViewModel: ConnectPlatformsViewModel
) : (PlatformAuthItem) -> Unit {

    override fun invoke(platform: PlatformAuthItem) {
        context.openPlatformAuth(platform.authUrl)
        // Runs on every invocation, after the auth URL has been opened.
        connectPlatformsViewModel.subscribeToPlatformSignInEvent()
    }
}

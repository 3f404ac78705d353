/*
 * A no-argument callback that asks the connect-platforms view model to clear its error text.
 */
package com.nordavan.callin.ui.settings

import com.nordavan.callin.ui.auth.platforms.ConnectPlatformsViewModel

private class ClearConnectPlatformsErrorUiText(private val connectPlatformsViewModel: ConnectPlatformsViewModel) : Function0<Unit> {
    override fun invoke() {
        connectPlatformsViewModel.clearErrorUiText()
    }
}

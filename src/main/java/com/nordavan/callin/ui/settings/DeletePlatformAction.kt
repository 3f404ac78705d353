/*
 * Function object that deletes the platform it receives through the view model, paired with the
 * index fixed when the action is built.
 */
package com.nordavan.callin.ui.settings

import com.nordavan.callin.fragment.PlatformAuthItem
import com.nordavan.callin.ui.auth.platforms.ConnectPlatformsViewModel

class DeletePlatformAction(
    private val connectPlatformsViewModel: ConnectPlatformsViewModel,
    private val index: Int
) : (PlatformAuthItem) -> Unit {
    override fun invoke(platform: PlatformAuthItem) {
        connectPlatformsViewModel.deletePlatform(index, platform)
    }
}

/*
 * Handles a choice of primary destination by pairing it with the id of a connected Locals platform
 * and handing both to CreateRoomViewModel.
 */
package com.nordavan.callin.ui.room.create

import com.nordavan.callin.fragment.PlatformAuthItem
import com.nordavan.callin.util.Utility
import com.nordavan.callin.util.isLocals

internal class PrimaryDestinationSelected(
    private val viewModel: CreateRoomViewModel,
    private val connectedPlatforms: List<PlatformAuthItem>,
) : Function1<Utility.PrimaryDestination, Unit> {
    /**
     * Passes the id of the first connected Locals platform along with the chosen destination, or
     * null when no Locals platform is connected.
     */
    override fun invoke(destination: Utility.PrimaryDestination) {
        // These locals only read the constructor fields, so each call searches the list that was
        // passed in when the handler was built.
        val viewModel = this@PrimaryDestinationSelected.viewModel
        val connectedPlatforms = this@PrimaryDestinationSelected.connectedPlatforms
        val platformId = connectedPlatforms.find { it.isLocals() }?.id
        viewModel.setPrimaryDestination(destination, platformId)
    }
}

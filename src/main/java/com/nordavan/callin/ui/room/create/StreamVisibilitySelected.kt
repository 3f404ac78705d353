/*
 * Forwards a chosen stream visibility setting to the create-room view model, with no checking or
 * mapping.
 */
package com.nordavan.callin.ui.room.create

import com.nordavan.callin.type.StreamVisibilitySetting

internal class StreamVisibilitySelected(
    private val viewModel: CreateRoomViewModel
) : (StreamVisibilitySetting) -> Unit {
    override fun invoke(visibility: StreamVisibilitySetting) {
        viewModel.setStreamVisibilitySetting(visibility)
    }
}

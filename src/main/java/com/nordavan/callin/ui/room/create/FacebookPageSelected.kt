/*
 * Stores a chosen Facebook page in the create-room view model when the picker reports a choice.
 */
package com.nordavan.callin.ui.room.create

import com.nordavan.callin.fragment.FacebookPageItem

internal class FacebookPageSelected(
    private val viewModel: CreateRoomViewModel
) : (FacebookPageItem) -> Unit {
    override fun invoke(page: FacebookPageItem) {
        viewModel.setFacebookPage(page)
    }
}

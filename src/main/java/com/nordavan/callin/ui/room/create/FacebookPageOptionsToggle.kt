/*
 * Writes the Boolean it receives straight into the flag that shows the Facebook page options.
 */
package com.nordavan.callin.ui.room.create

import androidx.compose.runtime.MutableState

class FacebookPageOptionsToggle(
    private val showFacebookPageOptions: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        showFacebookPageOptions.value = p1
    }
}

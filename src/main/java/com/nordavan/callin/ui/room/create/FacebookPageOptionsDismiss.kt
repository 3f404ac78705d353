/*
 * Dismiss handler that hides the Facebook page options by setting the shared flag to false.
 */
package com.nordavan.callin.ui.room.create

import androidx.compose.runtime.MutableState

class FacebookPageOptionsDismiss(private val showFacebookPageOptions: MutableState<Boolean>) :() -> Unit  {
    override fun invoke() {
        showFacebookPageOptions.value = false
    }
}

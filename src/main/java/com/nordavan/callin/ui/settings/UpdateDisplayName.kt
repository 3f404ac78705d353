/*
 * A callback that sends a user update whose name field is the text of the display name captured at
 * construction. The text is wrapped as a present Apollo Optional so that the field is sent.
 */
package com.nordavan.callin.ui.settings

import androidx.compose.ui.text.input.TextFieldValue

import com.apollographql.apollo3.api.Optional
import com.nordavan.callin.MainViewModel
import com.nordavan.callin.type.UpdateUserInput

private class UpdateDisplayName(private val mainViewModel: MainViewModel, private val currentDisplayName: TextFieldValue) : Function0<Unit> {
    override fun invoke() {
        mainViewModel.updateUser(UpdateUserInput(Optional.present(currentDisplayName.text)))
    }
}

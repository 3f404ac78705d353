/*
 * A text-field callback that passes the whole edited value, text and selection together, to the
 * main view model as the current display name.
 */
package com.nordavan.callin.ui.settings

import androidx.compose.ui.text.input.TextFieldValue

import com.nordavan.callin.MainViewModel

private class SetCurrentDisplayName(private val mainViewModel: MainViewModel) : Function1<TextFieldValue, Unit> {
    override fun invoke(it: TextFieldValue) {
        mainViewModel.setCurrentDisplayName(it)
    }
}

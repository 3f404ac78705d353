/*
 * A callback that wraps a raw message string as dynamic UI text and sets it as the settings
 * success text.
 */
package com.nordavan.callin.ui.settings

import com.nordavan.callin.data.util.UIText

private class SetSuccessMessage(private val viewModel: SettingsViewModel) : Function1<String, Unit> {
    override fun invoke(message: String) {
        viewModel.setSuccessUIText(UIText.DynamicString(message))
    }
}

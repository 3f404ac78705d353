/*
 * A callback that clears the settings view model's error text when invoked.
 */
package com.nordavan.callin.ui.settings

private class ClearSettingsErrorUiText(private val viewModel: SettingsViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.clearErrorUiText()
    }
}

/*
 * A callback that clears the settings view model's success text when invoked.
 */
package com.nordavan.callin.ui.settings

private class ClearSettingsSuccessUiText(private val viewModel: SettingsViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.clearSuccessUIText()
    }
}

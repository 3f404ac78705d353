/*
 * A Boolean callback that saves the new join-request sound setting through the settings view
 * model.
 */
package com.nordavan.callin.ui.settings

private class SaveJoinRequestSoundEnabled(private val viewModel: SettingsViewModel) : Function1<Boolean, Unit> {
    override fun invoke(enabled: Boolean) {
        viewModel.saveNewJoinRequestSoundEnabled(enabled)
    }
}

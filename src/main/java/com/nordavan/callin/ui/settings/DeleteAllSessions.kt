package com.nordavan.callin.ui.settings

/**
 * A callback that forwards every invocation to the settings view model's deleteAllSessions.
 */
private class DeleteAllSessions(private val viewModel: SettingsViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.deleteAllSessions()
    }
}

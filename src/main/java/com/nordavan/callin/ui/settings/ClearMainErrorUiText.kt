/*
 * A zero-argument callback that clears the main view model's error text when invoked.
 */
package com.nordavan.callin.ui.settings

import com.nordavan.callin.MainViewModel

private class ClearMainErrorUiText(private val mainViewModel: MainViewModel) : Function0<Unit> {
    override fun invoke() {
        mainViewModel.clearErrorUiText()
    }
}

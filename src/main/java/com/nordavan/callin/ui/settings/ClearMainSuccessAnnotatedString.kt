/*
 * A zero-argument callback that tells the main view model to clear its success annotated string.
 */
package com.nordavan.callin.ui.settings

import com.nordavan.callin.MainViewModel

private class ClearMainSuccessAnnotatedString(private val mainViewModel: MainViewModel) : Function0<Unit> {
    override fun invoke() {
        mainViewModel.clearSuccessAnnotatedString()
    }
}

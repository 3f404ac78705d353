/*
 * Wraps the main view model's clear of the success annotated string as a no-argument callback.
 */
package com.nordavan.callin.ui.dashboard

import com.nordavan.callin.MainViewModel

internal class DashboardMainClearSuccessAnnotatedString(
    private val mainViewModel: MainViewModel,
) : () -> Unit {
    override fun invoke() = mainViewModel.clearSuccessAnnotatedString()
}

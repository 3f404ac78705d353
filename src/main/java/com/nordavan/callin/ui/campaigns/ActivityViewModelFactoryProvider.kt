/*
 * Returns the host activity's default ViewModel factory on each call, so the fragment must be
 * attached whenever it is invoked.
 */
package com.nordavan.callin.ui.campaigns

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProvider(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}

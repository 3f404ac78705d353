/*
 * Gives the host activity's default view model factory, looked up on every call, and throws while
 * the fragment is detached.
 */
package com.nordavan.callin.ui.template.create

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class SharedActivityViewModelFactoryProvider(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}

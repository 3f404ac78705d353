/*
 * Hands out the host activity's default view model factory each time it is called, and throws if
 * the fragment is detached.
 */
package com.nordavan.callin.ui.template.create

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class ActivityViewModelFactoryProvider(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}

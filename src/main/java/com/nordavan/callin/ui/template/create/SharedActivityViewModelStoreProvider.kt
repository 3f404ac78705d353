/*
 * Returns the host activity's view model store, so stored view models outlive the fragment.
 */
package com.nordavan.callin.ui.template.create

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class SharedActivityViewModelStoreProvider(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}

/*
 * Returns the host activity's ViewModelStore, so ViewModels resolved through it live at activity
 * scope.
 */
package com.nordavan.callin.ui.campaigns

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}

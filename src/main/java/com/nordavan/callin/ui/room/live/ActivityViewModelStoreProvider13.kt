/*
 * Supplies the host activity's ViewModelStore, so resolved ViewModels are activity-scoped;
 * requireActivity throws if the fragment is detached.
 */
package com.nordavan.callin.ui.room.live

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider13(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}

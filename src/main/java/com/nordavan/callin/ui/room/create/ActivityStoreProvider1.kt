/*
 * Returns the host activity's ViewModelStore, so ViewModels kept through it live at activity scope
 * and not at fragment scope.
 */
package com.nordavan.callin.ui.room.create

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProvider1 (private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val viewModelStore = fragment.requireActivity().viewModelStore
        return viewModelStore
    }
}

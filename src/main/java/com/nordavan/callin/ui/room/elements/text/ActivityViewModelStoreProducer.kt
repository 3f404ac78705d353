/*
 * Returns the host activity's ViewModel store, so view models kept there are shared with that
 * activity.
 */
package com.nordavan.callin.ui.room.elements.text

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override public fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}

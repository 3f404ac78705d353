package com.nordavan.callin.ui.room.elements.media

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Used by the activityViewModels() delegate to look up the activity's ViewModelStore
 */
public class ActivityViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // requireActivity throws IllegalStateException if the fragment is not attached, so call
        // only after attach.
        val viewModelStore = fragment.requireActivity().viewModelStore
        return viewModelStore
    }
}

/*
 * Returns the hosting activity's ViewModelStore, so ViewModels resolved through it are scoped to
 * the activity.
 */
package com.nordavan.callin.ui.room.live.chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducer(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}

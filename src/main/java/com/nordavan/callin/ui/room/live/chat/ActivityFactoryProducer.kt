/*
 * When invoked, returns the hosting activity's default ViewModel factory, so activity-scoped
 * ViewModels are built by that factory.
 */
package com.nordavan.callin.ui.room.live.chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducer(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

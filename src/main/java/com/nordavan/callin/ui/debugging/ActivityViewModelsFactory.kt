package com.nordavan.callin.ui.debugging

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

// Supplies the host activity's default view model factory for an activity-scoped view model.
class ActivityViewModelsFactory(
    private val thisActivityViewModels: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException if the fragment is not yet attached to an
        // activity.
        return thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
    }
}

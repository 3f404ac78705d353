package com.nordavan.callin.ui.debugging

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

// Supplies the creation extras for an activity-scoped view model, falling back to the
// activity's defaults when no producer is given or it yields nothing.
class ActivityViewModelsExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val thisActivityViewModels: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The activity is consulted only when no producer is given; requireActivity then throws
        // unless the fragment is attached.
        return extrasProducer?.invoke() ?: thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
    }
}

package com.nordavan.callin.ui.room.elements.media

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Used by the activityViewModels() delegate to look up the CreationExtras,
 * falling back to the activity's defaults
 */
public class ActivityCreationExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The activity's defaults are used only when no producer is given; a given producer's
        // result always wins.
        val extras = extrasProducer?.invoke() ?: return fragment.requireActivity().defaultViewModelCreationExtras
        return extras
    }
}

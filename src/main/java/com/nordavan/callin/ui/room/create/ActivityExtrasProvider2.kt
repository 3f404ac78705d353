/*
 * Supplies creation extras on demand, giving priority to the optional producer and using the host
 * activity's default extras when the producer is absent or returns null.
 */
package com.nordavan.callin.ui.room.create

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProvider2 (private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Prefer the supplied extras, otherwise fall back to the activity's defaults
        val extras: CreationExtras? = extrasProducer?.invoke()
        if (extras != null) {
            return extras
        }
        // The activity is looked up on each call, so the fragment must be attached by then or
        // requireActivity throws.
        val result = fragment.requireActivity().defaultViewModelCreationExtras
        return result
    }
}

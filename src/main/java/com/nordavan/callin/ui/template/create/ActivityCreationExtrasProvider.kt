/*
 * Supplies view model creation extras, preferring the caller's producer and otherwise the host
 * activity's defaults.
 */
package com.nordavan.callin.ui.template.create

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    /**
     * requireActivity throws when the fragment is detached.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
}

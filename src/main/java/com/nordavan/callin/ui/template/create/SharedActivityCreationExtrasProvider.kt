/*
 * Supplies creation extras from the caller's producer when one is set, and otherwise the host
 * activity's defaults.
 */
package com.nordavan.callin.ui.template.create

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class SharedActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    /**
     * requireActivity throws if the fragment is detached.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
}

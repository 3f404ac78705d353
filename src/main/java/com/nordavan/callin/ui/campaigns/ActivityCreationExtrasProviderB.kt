/*
 * Yields ViewModel creation extras from the supplied producer if present. With no producer it
 * falls back to the host activity's defaults, so the fragment must be attached when it runs.
 */
package com.nordavan.callin.ui.campaigns

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProviderB(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    @Suppress("SENSELESS_COMPARISON")
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}

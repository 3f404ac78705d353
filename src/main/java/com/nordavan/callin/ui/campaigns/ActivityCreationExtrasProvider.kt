/*
 * Supplies creation extras for an activity-scoped ViewModel. It uses the given producer's result
 * when one is passed, and otherwise the host activity's default extras, which needs the fragment
 * to be attached.
 */
package com.nordavan.callin.ui.campaigns

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    @Suppress("SENSELESS_COMPARISON")
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}

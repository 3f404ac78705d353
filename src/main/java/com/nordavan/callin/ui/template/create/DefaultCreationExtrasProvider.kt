/*
 * Supplies CreationExtras for view-model creation from an explicit producer first, then the lazily
 * resolved owner's default extras, and finally an empty set.
 */
package com.nordavan.callin.ui.template.create

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

internal class DefaultCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // A null producer, or a producer returning null, falls through to the owner, so the lazy
        // owner is resolved only in that case.
        extrasProducer?.invoke()?.let { return it }
        val owner = ownerDelegate.value
        
        if (owner is HasDefaultViewModelProviderFactory) {
            return owner.defaultViewModelCreationExtras
        }
        
        return CreationExtras.Empty
    }
}

/*
 * Resolves ViewModel creation extras for an owner that is obtained lazily, using the producer's
 * extras when they are non-null and the owner's defaults otherwise.
 */
package com.nordavan.callin.ui.room.create

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerExtrasProvider (private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extras: CreationExtras? = extrasProducer?.invoke()
        if (extras != null) {
            return extras
        }
        // Fall back to the owner's default extras, or empty extras if it provides none
        val owner = ownerDelegate.value
        val factory = owner as? HasDefaultViewModelProviderFactory
        val result = if (factory != null) factory.defaultViewModelCreationExtras else CreationExtras.Empty
        return result
    }
}

/*
 * Picks creation extras for a ViewModel from the explicit producer first, then from the lazily
 * resolved owner's defaults, then falls back to empty extras.
 */
package com.nordavan.callin.ui.room.live.chat

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {

        // Reading ownerDelegate.value resolves the lazy owner. Owners without default-factory
        // support fall through to CreationExtras.Empty.
        return extrasProducer ?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty

    }

}

/*
 * Supplies CreationExtras for view model creation from three sources, tried in order: the caller's
 * producer, then the owner's default extras, then CreationExtras.Empty.
 */
package com.nordavan.callin.ui.room.elements.media.create

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy

class ViewModelsExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        var defaultViewModelCreationExtras: CreationExtras? = null
        // A null producer and a producer that returns null both fall through to the owner, and the
        // owner Lazy is only read when that happens, so a non-null result never resolves the
        // owner.
        val creationExtras = extrasProducer?.invoke()
        if (creationExtras != null) {
            return creationExtras
        }
        val owner = ownerDelegate.value
        if (owner is HasDefaultViewModelProviderFactory) {
            defaultViewModelCreationExtras = owner.defaultViewModelCreationExtras
        }
        return if (defaultViewModelCreationExtras != null) defaultViewModelCreationExtras else CreationExtras.Empty
    }
}

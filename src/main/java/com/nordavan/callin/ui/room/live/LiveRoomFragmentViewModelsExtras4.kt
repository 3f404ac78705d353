package com.nordavan.callin.ui.room.live

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies [CreationExtras] from [extrasProducer], falling back to the owner's default
 * creation extras, or to [CreationExtras.Empty] when the owner has none.
 */
internal class LiveRoomFragmentViewModelsExtras4(
private val extrasProducer: (() -> CreationExtras)?,
private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
override fun invoke(): CreationExtras {
val extrasProducer = extrasProducer
// The owner is resolved only when no producer was given.
return extrasProducer?.invoke() ?: run {
val owner = ownerDelegate.value
// Owners without default factory support get CreationExtras.Empty, so the result is never null.
if (owner is HasDefaultViewModelProviderFactory) {
owner.defaultViewModelCreationExtras
} else {
CreationExtras.Empty
}
}
}
}

/*
 * Chooses a factory at call time from the owner held in ownerDelegate.
 */
package com.nordavan.callin.ui.room.live

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the owner's default [ViewModelProvider.Factory], falling back to the fragment's own.
 */
internal class LiveRoomFragmentViewModelsFactory5(
private val fragment: Fragment,
private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
override fun invoke(): ViewModelProvider.Factory {
// Reading value initializes the Lazy once; later calls reuse that owner.
val owner = ownerDelegate.value
// The as? cast gives null for a plain ViewModelStoreOwner, which selects the fallback.
return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
?: fragment.defaultViewModelProviderFactory
}
}

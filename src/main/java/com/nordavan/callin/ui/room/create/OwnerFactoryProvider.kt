/*
 * Chooses a ViewModel factory for an owner that is resolved lazily, preferring the owner's default
 * factory and falling back to the fragment's own default factory.
 */
package com.nordavan.callin.ui.room.create

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class OwnerFactoryProvider (private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Use the owner's default factory when it has one, otherwise the fragment's
        val owner = ownerDelegate.value
        val factory = owner as? HasDefaultViewModelProviderFactory
        val ownerFactory: ViewModelProvider.Factory? = factory?.defaultViewModelProviderFactory
        if (ownerFactory != null) {
            return ownerFactory
        }
        val defaultViewModelProviderFactory = fragment.defaultViewModelProviderFactory
        return defaultViewModelProviderFactory
    }
}

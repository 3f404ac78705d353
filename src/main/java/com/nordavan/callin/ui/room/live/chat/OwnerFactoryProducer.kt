/*
 * Chooses the ViewModel factory for a lazily resolved owner: the owner's own default factory when
 * it has one, and the fragment's default factory otherwise.
 */
package com.nordavan.callin.ui.room.live.chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class OwnerFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {

        // Reading value forces the lazy owner to resolve, so the owner must be obtainable when
        // this runs.
        val owner = ownerDelegate.value
        val defaultFactory = (owner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
        return defaultFactory ?: fragment.defaultViewModelProviderFactory
    }
}

/*
 * Picks the factory for a fragment-scoped ViewModel. It uses the owner's default factory when the
 * lazily resolved owner provides one, and otherwise falls back to the fragment's own default
 * factory. Each call reads ownerDelegate.value, which resolves the owner on first use.
 */
package com.nordavan.callin.ui.campaigns

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class FragmentViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}

/*
 * Chooses the ViewModelProvider.Factory for view model creation. It uses the owner's default
 * factory when the owner supplies a non-null one, and otherwise falls back to the fragment's own
 * default factory.
 */
package com.nordavan.callin.ui.room.elements.media.create

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class ViewModelsFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        var defaultViewModelProviderFactory: ViewModelProvider.Factory?;
        val owner = ownerDelegate.value;
        // An owner that is not a HasDefaultViewModelProviderFactory, such as a plain
        // ViewModelStoreOwner, goes straight to the fragment's factory.
        val hasDefault = owner as? HasDefaultViewModelProviderFactory;
        if (hasDefault != null) {
            defaultViewModelProviderFactory = hasDefault.defaultViewModelProviderFactory;
            if (defaultViewModelProviderFactory != null) {
                return defaultViewModelProviderFactory;
            }
        }
        defaultViewModelProviderFactory = fragment.defaultViewModelProviderFactory;

        return defaultViewModelProviderFactory;
    }
}

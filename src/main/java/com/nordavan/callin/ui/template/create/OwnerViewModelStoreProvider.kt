/*
 * Reads the store from the lazily resolved owner, where the first invoke runs the Lazy initializer
 * and later calls reuse it.
 */
package com.nordavan.callin.ui.template.create

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

private class OwnerViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}

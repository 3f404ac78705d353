/*
 * Returns the ViewModelStore of the lazily resolved owner, where the first call forces the Lazy
 * and later calls reuse that same owner.
 */
package com.nordavan.callin.ui.room.create

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProvider (private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val viewModelStore = ownerDelegate.value.viewModelStore
        return viewModelStore
    }
}

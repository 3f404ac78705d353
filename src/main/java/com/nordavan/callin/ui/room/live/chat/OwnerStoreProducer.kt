/*
 * Returns the ViewModelStore of a lazily resolved owner. The first call triggers creation of that
 * owner.
 */
package com.nordavan.callin.ui.room.live.chat

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}

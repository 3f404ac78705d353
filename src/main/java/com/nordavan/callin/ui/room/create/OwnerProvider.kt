/*
 * Function object that calls the given producer on every invocation, with no caching, so each call
 * can return a different owner.
 */
package com.nordavan.callin.ui.room.create

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider (private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}

/*
 * Forwards each call to ownerProducer and returns whatever owner it yields at that moment.
 */
package com.nordavan.callin.ui.campaigns

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}

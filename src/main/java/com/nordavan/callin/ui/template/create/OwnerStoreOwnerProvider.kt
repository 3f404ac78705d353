/*
 * Calls the owner producer on each invoke, so the owner is resolved late rather than captured
 * once.
 */
package com.nordavan.callin.ui.template.create

import androidx.lifecycle.ViewModelStoreOwner

private class OwnerStoreOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}

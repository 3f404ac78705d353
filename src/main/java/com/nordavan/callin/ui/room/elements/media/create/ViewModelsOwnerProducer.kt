/*
 * Adapts an untyped owner producer to ViewModelStoreOwner through a cast that throws
 * ClassCastException when the result is not one.
 */
package com.nordavan.callin.ui.room.elements.media.create

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsOwnerProducer(
    private val ownerProducer: () -> Any
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}

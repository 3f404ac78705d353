/*
 * Wraps another owner-producing function and calls it again on each invocation.
 */
package com.nordavan.callin.ui.room.live.chat

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}

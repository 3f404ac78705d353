/*
 * Wraps ownerProducer unchanged, calling it anew on every invocation without caching the result.
 */
package com.nordavan.callin.ui.room.live

import androidx.lifecycle.ViewModelStoreOwner

internal class LiveRoomFragmentViewModelsOwner2(
private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
override fun invoke() = ownerProducer()
}

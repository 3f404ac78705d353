/*
 * Takes the store from the lazily resolved owner, initializing ownerDelegate on the first call if
 * needed.
 */
package com.nordavan.callin.ui.room.live

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class LiveRoomFragmentViewModelsStore3(
private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
override fun invoke() = ownerDelegate.value.viewModelStore
}

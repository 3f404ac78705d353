/*
 * Returns the ViewModelStore of the lazily held owner, which resolves that owner on the first call
 * if nothing has resolved it yet.
 */
package com.nordavan.callin.ui.room.elements.media.create

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class ViewModelsStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}

/*
 * Returns the host activity's default ViewModel factory, read on each call, so the fragment must
 * be attached.
 */
package com.nordavan.callin.ui.room.elements.text

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override public fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

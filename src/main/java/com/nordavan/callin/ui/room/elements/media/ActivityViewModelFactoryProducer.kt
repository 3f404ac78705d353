package com.nordavan.callin.ui.room.elements.media

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Used by the activityViewModels() delegate to look up the activity's default Factory
 */
public class ActivityViewModelFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Uses the activity's factory, so models are scoped to the activity; throws if the
        // fragment is detached.
        val defaultFactory = fragment.requireActivity().defaultViewModelProviderFactory
        return defaultFactory
    }
}

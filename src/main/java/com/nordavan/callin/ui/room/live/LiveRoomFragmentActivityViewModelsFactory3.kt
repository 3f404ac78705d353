/*
 * Resolves the factory afresh on each invocation, so nothing is captured at construction.
 */
package com.nordavan.callin.ui.room.live

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the default [ViewModelProvider.Factory] of the fragment's host activity.
 */
internal class LiveRoomFragmentActivityViewModelsFactory3(
	private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
			override fun invoke(): ViewModelProvider.Factory {
			// requireActivity throws IllegalStateException if the fragment has no attached
			// activity when this runs.
			val defaultViewModelProviderFactory = fragment.requireActivity().defaultViewModelProviderFactory
			return defaultViewModelProviderFactory
			}
		}

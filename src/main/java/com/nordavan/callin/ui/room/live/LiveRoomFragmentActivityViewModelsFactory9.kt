/*
 * Reads the factory on each invocation, so no value is stored at construction.
 */
package com.nordavan.callin.ui.room.live

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the default [ViewModelProvider.Factory] of the fragment's host activity.
 */
internal class LiveRoomFragmentActivityViewModelsFactory9(
	private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
			override fun invoke(): ViewModelProvider.Factory {
			// requireActivity throws IllegalStateException while the fragment is detached from any
			// activity.
			val defaultViewModelProviderFactory = fragment.requireActivity().defaultViewModelProviderFactory
			return defaultViewModelProviderFactory
			}
		}

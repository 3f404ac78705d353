/*
 * Fetches the factory anew on every call rather than caching it when constructed.
 */
package com.nordavan.callin.ui.room.live

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the default [ViewModelProvider.Factory] of the fragment's host activity.
 */
internal class LiveRoomFragmentActivityViewModelsFactory6(
	private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
			override fun invoke(): ViewModelProvider.Factory {
			// requireActivity throws IllegalStateException unless the fragment is attached to an
			// activity at this moment.
			val defaultViewModelProviderFactory = fragment.requireActivity().defaultViewModelProviderFactory
			return defaultViewModelProviderFactory
			}
		}

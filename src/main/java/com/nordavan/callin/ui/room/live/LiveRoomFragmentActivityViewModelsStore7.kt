package com.nordavan.callin.ui.room.live

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the [ViewModelStore] of the fragment's host activity.
 */
internal class LiveRoomFragmentActivityViewModelsStore7(
	private val fragment: Fragment,
) : () -> ViewModelStore {
	override fun invoke(): ViewModelStore {
		// Instances come from the activity's store and are shared beyond this fragment. It throws
		// if detached.
		return fragment.requireActivity().viewModelStore
	}
}

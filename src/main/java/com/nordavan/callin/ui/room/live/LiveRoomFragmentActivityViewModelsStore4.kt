package com.nordavan.callin.ui.room.live

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the [ViewModelStore] of the fragment's host activity.
 */
internal class LiveRoomFragmentActivityViewModelsStore4(
	private val fragment: Fragment,
) : () -> ViewModelStore {
	override fun invoke(): ViewModelStore {
		// This is the activity's store, so instances outlive this fragment. It throws when the
		// fragment is detached.
		return fragment.requireActivity().viewModelStore
	}
}

package com.nordavan.callin.ui.room.live

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment itself as the view model store owner.
 */
internal class LiveRoomFragmentViewModelsFragment1(
private val fragment: Fragment
) : () -> Fragment {
/**
 * Every call returns the same fragment instance, and no copy is made.
 */
override fun invoke() = fragment
}

/*
 * Wraps a fragment as a no-argument function that returns that same instance.
 */
package com.nordavan.callin.ui.room.live.chat

import androidx.fragment.app.Fragment

class FragmentProducer(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}

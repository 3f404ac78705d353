/*
 * Returns the fragment it was built with, for use as an owner producer.
 */
package com.nordavan.callin.ui.campaigns

import androidx.fragment.app.Fragment

internal class FragmentOwnerProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}

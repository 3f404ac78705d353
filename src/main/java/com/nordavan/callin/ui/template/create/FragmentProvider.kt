/*
 * Always returns the same fragment it was built with.
 */
package com.nordavan.callin.ui.template.create

import androidx.fragment.app.Fragment

private class FragmentProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}

/*
 * Returns the fragment given at construction, the same one on every call, as a () -> Fragment
 * producer.
 */
package com.nordavan.callin.ui.room.elements.media.create

import androidx.fragment.app.Fragment

class ViewModelsFragmentProducer(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}

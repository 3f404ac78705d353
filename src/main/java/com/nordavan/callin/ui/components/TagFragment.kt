/*
 * Shows a Compose screen from a fragment. onCreateView returns a ComposeView drawing TagLayout
 * inside CallinTheme, and TagLayout wraps tagFragmentContent in a ScaffoldLayout titled "Tag",
 * passing on the scaffold's content argument.
 */
package com.nordavan.callin.ui.components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController

import com.nordavan.callin.compose.common.ScaffoldLayout
import com.nordavan.callin.compose.theme.CallinTheme

class TagFragment : Fragment() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            CallinTheme {
                // The NavController is found by searching the ComposeView's parents, so the view
                // must be attached under a navigation host. The navigation icon pops its back
                // stack.
                TagLayout(findNavController())
            }
        }
    }
}

@Composable
private fun TagLayout(
        controller: NavController
) {
    ScaffoldLayout(
            title = "Tag",
            onNavigationIconClick = { controller.popBackStack() },
    ) {
        tagFragmentContent(it)
    }
}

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

class TabLayoutFragment : Fragment() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            CallinTheme {
                // findNavController throws if this fragment sits outside a NavHostFragment.
                TabLayoutLayout(findNavController())
            }
        }
    }
}

/**
 * The title shown is "Content Switcher", not the class name. Back pops one entry off the
 * controller's stack.
 */
@Composable
private fun TabLayoutLayout(controller: NavController) {
    ScaffoldLayout(
            title = "Content Switcher",
            showBackButton = true,
            onBackPressed = { controller.popBackStack() },
    ) {
        TabLayoutScreen()
    }
}

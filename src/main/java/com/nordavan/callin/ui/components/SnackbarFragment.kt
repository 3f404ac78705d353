package com.nordavan.callin.ui.components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.compose.ui.platform.ComposeView

import com.nordavan.callin.compose.theme.CallinTheme

/**
 * The view is built in code instead of inflated, and a new ComposeView is returned each time the
 * view is recreated.
 */
class SnackbarFragment : Fragment() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            CallinTheme {
                // findNavController throws unless this fragment is hosted by a NavHostFragment.
                SnackbarLayout(findNavController())
            }
        }
    }
}

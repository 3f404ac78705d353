/*
 * Shows the text input screen as a fragment whose view is a ComposeView rendering TextFieldLayout
 * inside CallinTheme.
 */
package com.nordavan.callin.ui.components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.nordavan.callin.compose.theme.CallinTheme

class TextFieldFragment : Fragment() {
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
            setContent {
                CallinTheme {
                    // The controller is looked up from the view hierarchy when this content
                    // composes, after the view is attached.
                    TextFieldLayout(navController = findNavController())
                }
            }
        }
}

/*
 * Shows the button component screen in Compose. The fragment's ComposeView applies the theme and
 * passes the NavController found from that view to ButtonLayout. ButtonLayout wraps a
 * ScaffoldLayout whose back icon pops the back stack, and the scaffold's content slot takes a
 * top-level composable lambda. That lambda receives the scaffold padding and forwards it to the
 * padded content.
 */
package com.nordavan.callin.ui.components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.nordavan.callin.compose.common.ScaffoldLayout
import com.nordavan.callin.compose.theme.CallinTheme

class ButtonFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                CallinTheme {
                    ButtonLayout(this.findNavController())
                }
            }
        }
    }
}

/**
 * Supplies a fixed title, back navigation through popBackStack and the shared content lambda to
 * the scaffold.
 */
@Composable
private fun ButtonLayout(navController: NavController) {
    ScaffoldLayout(
        title = "Button",
        onNavigationIconClick = { navController.popBackStack() },
        content = ButtonFragmentContent
    )
}

// Button screen content; lambda1 holds it as a composable lambda.
internal val ButtonFragmentContent: @Composable (PaddingValues) -> Unit = { paddingValues ->
    ButtonFragmentPaddedContent(paddingValues)
}

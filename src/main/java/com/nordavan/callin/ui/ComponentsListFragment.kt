package com.nordavan.callin.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.nordavan.callin.compose.theme.CallinTheme

class ComponentsListFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The content lambda runs once the ComposeView is attached, so the lookup below walks up
        // from this view to the hosting NavController.
        return ComposeView(requireContext()).apply {
            setContent {
                CallinTheme {
                    ComponentsListLayout(navController = findNavController())
                }
            }
        }
    }
}

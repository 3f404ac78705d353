package com.nordavan.callin.ui.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import com.nordavan.callin.compose.theme.CallinThemeWithBottomNav
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotificationsFragment : Hilt_NotificationsFragment() {
    private val viewModel: NotificationsViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, not onCreateView, so the lists load once per fragment instance rather
        // than on every view recreation.
        viewModel.dummyNotifications()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The parent's returned view is discarded; the ComposeView below is the whole layout.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                CallinThemeWithBottomNav {
                    // Found from this ComposeView, which only works once it is attached under a
                    // NavHost; composition starts after attach.
                    NotificationsScreen(findNavController(), viewModel)
                }
            }
        }
    }
}

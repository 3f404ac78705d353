package com.nordavan.callin.ui.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.ui.auth.platforms.ConnectPlatformsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WelcomeFragment : Hilt_WelcomeFragment() {

    /**
     * Scoped to the activity, so the platform list loaded here is shared with other fragments
     * using the same view model.
     */
    private val viewModel: ConnectPlatformsViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called from onCreate rather than onCreateView, so it does not run again when only the
        // view is rebuilt, such as on return from the back stack.
        viewModel.platforms()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                CallinTheme {
                    WelcomeScreen(navController = findNavController())
                }
            }
        }
    }
}

package com.nordavan.callin.ui.auth.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navArgs
import com.nordavan.callin.MainViewModel
import com.nordavan.callin.util.navigate
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LoginFragment: Hilt_LoginFragment() {
    // activityViewModels allows to share this view model over all Screens
    private val mainViewModel: MainViewModel by activityViewModels()
    private val viewModel: LoginViewModel by viewModels()
    val args: LoginFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val preferences = viewModel.preferences
        // Each flow is read once with first(), so later preference changes do not re-run this
        // routing.
        lifecycleScope.launch {
            // A login flag without a stored user id counts as logged out: both cases wipe all
            // preferences and leave the login screen showing.
            if (!preferences.isLoggedIn().first()) {
                preferences.clearAllPreferences()
            } else if (preferences.getUserId().first() == null) {
                preferences.clearAllPreferences()
            } else if (preferences.isOnboarded().first()) {
                // Onboarded users skip the welcome screen, and the kicked-from-room flag is passed
                // on to the dashboard.
                navigate(LoginFragmentDirections.actionLoginFragmentToDashboardFragment(userKickedFromRoom = args.userKickedFromRoom ))
            } else {
                navigate(LoginFragmentDirections.actionLoginFragmentToWelcomeFragment())
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return getFragmentComposeView {
            LoginScreen(findNavController() ,viewModel, mainViewModel, args.joinRoom)
        }
    }
}

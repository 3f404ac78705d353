/*
 * Shows the sign-in screen, or skips it when a stored login is still usable. On creation,
 * LoginFragment reads the stored preferences. It then either clears them or navigates straight to
 * the dashboard or welcome screen; otherwise it hosts the Compose LoginScreen. LoginScreen drives
 * sign-in as a chain of flows: a login URL opens the in-app browser, a login code arriving through
 * MainViewModel starts session creation, and a session success primes MainViewModel and navigates.
 * Each handled Success is cleared right away, and kick, room-end and request errors are shown as
 * snackbars whose callbacks clear their source.
 */
package com.nordavan.callin.ui.auth.login

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.nordavan.callin.MainViewModel
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.ScaffoldLayout
import com.nordavan.callin.compose.common.button.Button
import com.nordavan.callin.compose.common.button.ButtonType
import com.nordavan.callin.compose.common.snackbar.ShowErrorSnackbar
import com.nordavan.callin.compose.common.snackbar.ShowErrorSnackbarWithResource
import com.nordavan.callin.compose.common.snackbar.SnackbarHost
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.data.BuildConfig
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.util.collectAsStateLifecycleAware
import com.nordavan.callin.util.navigate
import com.nordavan.callin.util.openInAppBrowser
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Holds two view models with different scopes: MainViewModel lives at activity scope and carries
 * state such as the login code and kick flags across screens, while LoginViewModel lives only as
 * long as this fragment.
 */
@AndroidEntryPoint
class LoginFragment: Hilt_LoginFragment() {
    // activityViewModels allows to share this view model over all Screens
    private val mainViewModel: MainViewModel by activityViewModels()
    private val viewModel: LoginViewModel by viewModels()
    /**
     * Navigation arguments: userKickedFromRoom is passed on when auto-navigating to the dashboard,
     * and joinRoom goes to LoginScreen.
     */
    val args: LoginFragmentArgs by navArgs()

    /**
     * Takes the first value of each preference flow in turn, so the checks run in a fixed order. A
     * stored login with a null userId counts as logged out, and it wipes the preferences just like
     * isLoggedIn false. For example, isLoggedIn true with userId null clears everything and the
     * user stays on this screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val preferences = viewModel.preferences
        lifecycleScope.launch {
            if (!preferences.isLoggedIn.first()) {
                preferences.clearAllPreferences()
            } else if (preferences.userId.first() == null) {
                preferences.clearAllPreferences()
            } else if (preferences.isOnboarded.first()) {
                // Only reached with a logged-in user that has an id and has finished onboarding;
                // anyone not onboarded goes to the welcome screen instead.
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
        // The view from the super call is discarded; the Compose view below is what the fragment
        // shows.
        super.onCreateView(inflater, container, savedInstanceState)
        return getFragmentComposeView {
            LoginScreen(findNavController() ,viewModel, mainViewModel, args.joinRoom)
        }
    }
}

@Composable
private fun LoginScreen(
    navController: NavController,
    viewModel: LoginViewModel,
    mainViewModel: MainViewModel,
    joinRoom: Boolean,
) {
    val snackbarHostState = remember { SnackbarHostState() }

    ScaffoldLayout(
        showTopBar = false,
        showBackIcon = false,
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { paddingValues ->
        val context: Context = LocalContext.current
        // All flows start from Resource.Empty or false, so the first composition sees no result
        // and triggers no side effect.
        val loginUrlResponse = viewModel.createLoginUrlResponse
            .collectAsStateLifecycleAware(initial = Resource.Empty).value
        val sessionResponse = viewModel.createSessionResponse
            .collectAsStateLifecycleAware(initial = Resource.Empty).value
        val loginCodeResponse = mainViewModel.rumbleLoginCode
            .collectAsStateLifecycleAware(initial = Resource.Empty).value
        val wasUserKicked = mainViewModel.wasUserKicked
            .collectAsStateLifecycleAware(initial = false).value
        val roomEnded = mainViewModel.roomEnded
            .collectAsStateLifecycleAware(initial = false).value

        // True while either the login URL or the session request is in flight. It feeds the
        // sign-in button's spinner and disables the other buttons.
        val loading = loginUrlResponse.isLoading() || sessionResponse.isLoading()

        // These side effects run inside composition. Clearing the response straight after stops
        // the browser from reopening on every recomposition while the Success value remains.
        if (loginUrlResponse is Resource.Success) {
            context.openInAppBrowser(loginUrlResponse.data)
            viewModel.clearLoginResponse()
        }
        // The login code is delivered into the activity-scoped MainViewModel and exchanged here
        // for a session. Clearing it prevents a second createSession call on the next
        // recomposition.
        if (loginCodeResponse is Resource.Success) {
            viewModel.createSession(loginCodeResponse.data)
            mainViewModel.clearRumbleLoginCode()
        }

        // A new session loads the shared user state in MainViewModel before leaving the screen.
        if (sessionResponse is Resource.Success) {
            with(sessionResponse.data.user) {
                mainViewModel.setDisplayName(displayName)
                mainViewModel.subscribeToHeartBeat()
                mainViewModel.templates()
                mainViewModel.user()
                // The onboarded flag on the returned user picks the destination. Onboarded users
                // go to the dashboard with joinRoom passed along; everyone else goes to welcome.
                if (onboarded)
                    navController.navigate(LoginFragmentDirections.actionLoginFragmentToDashboardFragment(joinRoom))
                else
                    navController.navigate(LoginFragmentDirections.actionLoginFragmentToWelcomeFragment())
            }

            // Cleared after navigating so a recomposition cannot navigate a second time.
            viewModel.clearCreateSessionResponse()
        }

        // A null message while the flag is false means no snackbar; the lambda resets the shared
        // flag.
        ShowErrorSnackbar(
            snackbarHostState,
            if (wasUserKicked) stringResource(id = R.string.you_were_removed) else null,
        ) { mainViewModel.clearWasUserKicked() }

        ShowErrorSnackbar(
            snackbarHostState,
            if (roomEnded) stringResource(id = R.string.stream_has_ended) else null,
        ) { mainViewModel.clearRoomEnded() }

        // Reads the current value of the shared error text on each recomposition; clearErrorUiText
        // resets it.
        ShowErrorSnackbar(
            snackbarHostState,
            mainViewModel.errorUIText.value
        ) { mainViewModel.clearErrorUiText() }

        // Errors from either request are reported through their Resource, and the lambda clears
        // that response.
        ShowErrorSnackbarWithResource(
            snackbarHostState,
            loginUrlResponse,
        ) { viewModel.clearLoginResponse() }

        ShowErrorSnackbarWithResource(
            snackbarHostState,
            sessionResponse,
        ) { viewModel.clearCreateSessionResponse() }

        // The scaffold padding is applied first, then the theme's large padding inside it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(paddingValues)
                .padding(CallinTheme.dimensions.paddingLarge),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.sign_in_title),
                modifier = Modifier.padding(top = CallinTheme.dimensions.paddingLarge),
                color = CallinTheme.colors.onBackground,
                textAlign = TextAlign.Center,
                style = CallinTheme.typography.hero
                    .copy(fontSize = 48.sp, lineHeight = 60.sp),
            )
            Text(
                text = stringResource(id = R.string.sign_in_desc),
                modifier = Modifier.padding(top = CallinTheme.dimensions.paddingLarge),
                color = CallinTheme.colors.onBackground,
                textAlign = TextAlign.Center,
                style = CallinTheme.typography.titleBold
            )
            Button(
                text = stringResource(id = R.string.sign_in),
                onClick = { viewModel.createLoginUrl() },
                loading = loading,
                modifier = Modifier.padding(top = 40.dp)
            )
            // Opens the registration page directly, with no request and no effect on loading.
            Button(
                text = stringResource(id = R.string.sign_up),
                onClick = {
                    context.openInAppBrowser(
                        "https://accounts.example/register.php"
                    )
                },
                enabled = !loading,
                buttonType = ButtonType.GHOST,
                modifier = Modifier.padding(top = CallinTheme.dimensions.paddingDefault)
            )

            // Debug builds can jump straight to a room by its slug
            if (BuildConfig.DEBUG_MODE && !joinRoom) {
                // Shown only in debug mode and only when the screen was not opened with joinRoom.
                Button(
                    text = stringResource(id = R.string.join_room),
                    onClick = {
                        navController.navigate(
                            LoginFragmentDirections
                                .actionLoginFragmentToEnterSlugFragment()
                        )
                    },
                    enabled = !loading,
                    modifier = Modifier.padding(top = 40.dp)
                )
            }
        }
    }
}

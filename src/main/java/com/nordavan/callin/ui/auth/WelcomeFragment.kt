/*
 * Shows the first onboarding screen: a welcome title, a description and a Next button that moves
 * on to the permission request step. The fragment shares ConnectPlatformsViewModel with its
 * activity and calls platforms() in onCreate, before any view is built. WelcomeScreen receives
 * only a NavController. Tapping Next navigates with PermissionNav.ONBOARDING and leaves the
 * remaining permission arguments at their defaults.
 */
package com.nordavan.callin.ui.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.ScaffoldLayout
import com.nordavan.callin.compose.common.button.Button
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.ui.auth.platforms.ConnectPlatformsViewModel
import com.nordavan.callin.util.Utility
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WelcomeFragment : Hilt_WelcomeFragment() {

    /**
     * The ViewModel is scoped to the host activity, so other fragments in the same activity get
     * this same instance and see the same state.
     */
    private val viewModel: ConnectPlatformsViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every onCreate, including when the fragment is recreated, so platforms()
        // can be called more than once on the same activity-scoped instance.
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
                    // The View extension findNavController resolves the controller from the
                    // ComposeView's place in the view tree, as in the components list.
                    WelcomeScreen(controller = findNavController())
                }
            }
        }
    }
}

@Composable
fun WelcomeScreen(
    controller: NavController
) {
    ScaffoldLayout(
        showTopBar = false
    ) {
        // The scaffold padding is applied first and the large padding inside it, so the content
        // clears the insets and is then inset again on every side.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(it)
                .padding(CallinTheme.dimensions.paddingLarge),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // weight(1f, true) makes this column fill all the height the button leaves free, which
            // pins the Next button to the bottom of the screen.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, true)
                    .padding(
                        bottom = CallinTheme.dimensions.paddingLarge
                    ),
            ) {
                Text(
                    text = stringResource(id = R.string.welcome_title),
                    modifier = Modifier.fillMaxWidth(),
                    color = CallinTheme.colors.onBackground,
                    style = CallinTheme.typography.hero
                )
                Text(
                    text = stringResource(id = R.string.welcome_desc),
                    modifier = Modifier
                        .padding(top = CallinTheme.dimensions.paddingLarge)
                        .fillMaxWidth(),
                    color = CallinTheme.colors.onBackground,
                    style = CallinTheme.typography.body
                )
            }
            // Only ONBOARDING is passed, so popPreviousScreen stays false and roomId and
            // displayName stay null in the argument bundle.
            Button(
                text = stringResource(id = R.string.next),
                onClick = {
                    controller.navigate(
                        WelcomeFragmentDirections.actionWelcomeFragmentToRequestPermissionFragment(
                            Utility.PermissionNav.ONBOARDING
                        )
                    )
                },
                modifier = Modifier
                    .fillMaxWidth()
            )
        }
    }
}

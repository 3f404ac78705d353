/*
 * Shows a debug screen with the current user id and auth token. The fragment hosts a Compose
 * layout through the base class's compose view helper and passes in its navigation controller. The
 * layout wraps its content in a scaffold: the navigation icon pops the back stack, and a snackbar
 * host uses a remembered state. Both labels share one callback, which dismisses any visible
 * snackbar and then launches a success snackbar with the given message.
 */
package com.nordavan.callin.ui.debugging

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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.nordavan.callin.compose.common.CopyLabel
import com.nordavan.callin.compose.common.ScaffoldLayout
import com.nordavan.callin.compose.common.snackbar.SnackBarInfo
import com.nordavan.callin.compose.common.snackbar.SnackbarAction
import com.nordavan.callin.compose.common.snackbar.SnackbarHost
import com.nordavan.callin.compose.common.snackbar.SnackbarType
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.data.network.ApolloClientManager
import com.nordavan.callin.ui.base.BaseFragment
import com.nordavan.callin.util.User
import kotlinx.coroutines.launch

/**
 * Debugging screen reached from settings: the signed-in user's id and the session's JWT, each with a copy button.
 */
class UserSessionFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = getFragmentComposeView {
        // The controller is looked up when the content is built and is then used only for the back
        // action.
        UserSessionLayout(findNavController())
    }
}

@Composable
private fun UserSessionLayout(
    controller: NavController
) {
    // Remembering the state keeps one instance across recompositions, so the scaffold's host and
    // the callback refer to the same snackbar queue.
    val snackbarHostState = remember { SnackbarHostState() }

    ScaffoldLayout(
        "User Session",
        true,
        false,
        true,
        onNavigationIconClick = { controller.popBackStack() },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { innerPadding ->

        val coroutineScope = rememberCoroutineScope()
        // Dismissing first lets a second message replace the one on screen instead of waiting
        // behind it.
        val onShowSnackbar: (String) -> Unit = { message: String ->
            snackbarHostState.currentSnackbarData?.dismiss()

            coroutineScope.launch {
                // showSnackbar suspends until the snackbar closes, so it runs in a scope tied to
                // this composition.
                snackbarHostState.showSnackbar(
                    SnackBarInfo(
                        type = SnackbarType.SUCCESS,
                        action = SnackbarAction.ACTION_NONE,
                        snackbarHostState = snackbarHostState,
                        message = message
                    )
                )
            }
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(innerPadding)
                .padding(vertical = CallinTheme.dimensions.paddingDefault),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val userId = User.userId
            CopyLabel("User ID", userId, onShowSnackbar)
            // A null token is shown as an empty value rather than leaving the label out.
            val jwtToken = ApolloClientManager.authToken ?: ""
            CopyLabel("JWT Token", jwtToken, onShowSnackbar)
        }
    }
}

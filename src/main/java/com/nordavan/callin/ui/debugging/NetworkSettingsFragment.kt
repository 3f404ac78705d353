/*
 * Shows a debugging screen naming the environment and the server endpoint the network client uses,
 * with a way to copy that endpoint. The fragment hands its NavController to a composable, which
 * builds a scaffold whose back icon pops the back stack. A single remembered snackbar state is
 * shared by the scaffold's host and a local helper, so messages from the copy label appear in that
 * host.
 */
package com.nordavan.callin.ui.debugging

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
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

import kotlinx.coroutines.launch

/**
 * Debugging screen reached from settings: the server the app talks to, with a copy button.
 */
class NetworkSettingsFragment : BaseFragment() {

    /**
     * Builds the view through the base class's compose helper instead of inflating a layout, so
     * the inflater and container go unused here.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = getFragmentComposeView {
        // findNavController is called when the content composes, so the fragment must belong to a
        // navigation host by then.
        NetworkSettingsLayout(findNavController())
    }
}

@Composable
private fun NetworkSettingsLayout(navController: NavController) {

    // Remembered so that one instance survives recomposition; the scaffold's host and showSnackbar
    // must share it for messages to appear.
    val snackbarHostState = remember {
        SnackbarHostState()
    }

    ScaffoldLayout(
        title = "Network Settings",
        onNavigationIconClick = {
            navController.popBackStack()
        },
        snackbarHost = {
            SnackbarHost(snackbarHostState = snackbarHostState)
        }
    ) { paddingValues ->

        val coroutineScope = rememberCoroutineScope()

        fun showSnackbar(message: String) {
            // Dismisses any snackbar already showing first, because showing one suspends until the
            // current one is gone, so quick repeated copies would otherwise wait in turn.
            snackbarHostState.currentSnackbarData?.dismiss()
            // Launched in the composition's scope because showing a snackbar suspends; the job is
            // cancelled if this content leaves composition.
            coroutineScope.launch {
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
                .padding(paddingValues)
                .padding(vertical = CallinTheme.dimensions.paddingDefault)
        ) {
            // Modifier order builds a card: the first padding is an outer margin, clip and
            // background draw the rounded surface, and the last padding insets the text.
            Column(
                modifier = Modifier
                    .padding(start = CallinTheme.dimensions.paddingLarge,
                        end = CallinTheme.dimensions.paddingLarge,
                        bottom = CallinTheme.dimensions.paddingDefault)
                    .fillMaxWidth()
                    .clip(CallinTheme.shapes.medium)
                    .background(CallinTheme.colors.surface)
                    .padding(CallinTheme.dimensions.paddingLarge),
                verticalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingDefault),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Fixed label, not derived from the URL below.
                Text(
                    text = "Production",
                    style = CallinTheme.typography.hero,
                    color = CallinTheme.colors.onSurface
                )
            }
            // Read from ApolloClientManager each time this content composes.
            val serverUrl = ApolloClientManager.endPointUrl
            // Whatever message CopyLabel passes to this callback shows as a success snackbar with
            // no action.
            CopyLabel("Server URL", serverUrl, ::showSnackbar)
        }
    }
}

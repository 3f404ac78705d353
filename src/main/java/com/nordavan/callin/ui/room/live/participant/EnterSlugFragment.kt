/*
 * Shows a screen where the user types an invite link slug and sends it to a JoinRoomViewModel,
 * then goes to the guest information screen once the model signals success. The fragment only
 * hosts the Compose layout and passes in the activity-scoped model. The layout reads two flows
 * from the model. The invite link resource drives the button's loading state and the error
 * snackbar. The navigation flag triggers one navigate call, followed by navigateOnSlugSuccessDone
 * to reset it.
 */
package com.nordavan.callin.ui.room.live.participant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.ScaffoldLayout
import com.nordavan.callin.compose.common.button.Button
import com.nordavan.callin.compose.common.snackbar.ShowErrorSnackbarWithResource
import com.nordavan.callin.compose.common.snackbar.SnackbarHost
import com.nordavan.callin.compose.common.textfield.TextField
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.util.collectAsStateLifecycleAware
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EnterSlugFragment : Hilt_EnterSlugFragment() {

    /**
     * activityViewModels gives every fragment in the same activity one shared instance, so the
     * slug result remains reachable after navigating away.
     */
    private val joinRoomViewModel: JoinRoomViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view from the super call is discarded; the returned view is the Compose host from
        // getFragmentComposeView.
        super.onCreateView(inflater, container, savedInstanceState)
        return getFragmentComposeView {
            EnterSlugLayout(controller = findNavController(), joinRoomViewModel)
        }
    }

    override fun pop() {
        super.pop()
        findNavController().popBackStack()
    }
}

@Composable
fun EnterSlugLayout(
    controller: NavController,
    model: JoinRoomViewModel,
) {
    val snackbarHostState = remember { SnackbarHostState() }
    // Toolbar back: reset the view model before leaving the screen
    val onBackPress = {
        model.cleanup()
        controller.popBackStack()
    }
    // System back only pops and skips cleanup, unlike the toolbar back, so the model's state is
    // left as it is.
    BackHandler {
        controller.popBackStack()
    }
    ScaffoldLayout(
        title = "Join as participant",
        showBackIcon = true,
        onNavigationIconClick = { onBackPress() },
        snackbarHost = {
            SnackbarHost(snackbarHostState)
        },
    )
    { innerPadding ->
        val inviteLink = model.inviteLinkResponse.collectAsStateLifecycleAware(Resource.Empty).value
        // The flag stays true until navigateOnSlugSuccessDone resets it; without that reset, every
        // later recomposition would call navigate again.
        val navigateOnSlugSuccess = model.navigateOnSlugSuccess.collectAsStateLifecycleAware(false).value
        // Held with remember, not rememberSaveable, so the typed text is lost on a configuration
        // change.
        val enterSlugText = remember { mutableStateOf(TextFieldValue()) }

        // The snackbar gets the invite link resource and a callback that clears it in the model.
        ShowErrorSnackbarWithResource(snackbarHostState, inviteLink, { model.clearInviteLinkResponse() })
        if (navigateOnSlugSuccess) {
            // The slug is passed as null and popPreviousScreen as true.
            controller.navigate(EnterSlugFragmentDirections.actionEnterSlugFragmentToEnterGuestInformationFragment(null, true))
            model.navigateOnSlugSuccessDone()
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(innerPadding)
                .padding(CallinTheme.dimensions.paddingLarge),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            TextField(
                value = enterSlugText.value,
                onValueChange = { enterSlugText.value = it },
                modifier = Modifier.padding(vertical = CallinTheme.dimensions.paddingDefault),
                labelText = "Link Slug",
            )
            // Enabled only when the text has a non-whitespace character, so "  " keeps it
            // disabled. It shows loading while inviteLink is Resource.Loading. On click, cleanup
            // runs before inviteLink sends the typed text with true.
            Button(
                text = stringResource(id = R.string.next),
                modifier = Modifier.padding(top = 40.dp),
                loading = inviteLink is Resource.Loading,
                enabled = enterSlugText.value.text.isNotBlank(),
                onClick = {
                    model.cleanup()
                    model.inviteLink(enterSlugText.value.text, true)
                }
            )
        }
    }
}

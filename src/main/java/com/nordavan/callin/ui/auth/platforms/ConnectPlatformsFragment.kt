/*
 * Shows the onboarding step where the user links streaming platforms or adds a custom RTMP target,
 * then moves on to the dashboard. The fragment loads the platform list through the activity-scoped
 * view model. It also listens for results that the custom RTMP bottom sheet posts under a shared
 * request key, and hosts the Compose screen. The screen reads the list and error state from that
 * view model. Tapping an unconnected platform opens its auth URL and subscribes to sign-in events,
 * and that subscription is cancelled when the fragment's view is destroyed. The bottom button
 * completes onboarding and navigates on; it reads Next once anything is connected and Skip
 * otherwise.
 */
package com.nordavan.callin.ui.auth.platforms

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.nordavan.callin.MainViewModel
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.PlatformItem
import com.nordavan.callin.compose.common.ScaffoldLayout
import com.nordavan.callin.compose.common.button.Button
import com.nordavan.callin.compose.common.button.ButtonType
import com.nordavan.callin.compose.common.snackbar.ShowErrorSnackbar
import com.nordavan.callin.compose.common.snackbar.SnackbarHost
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.util.UIText
import com.nordavan.callin.ui.auth.rtmp.CustomRTMPBottomSheet
import com.nordavan.callin.ui.auth.rtmp.CustomRtmpActions
import com.nordavan.callin.ui.auth.rtmp.RTMPData
import com.nordavan.callin.util.openPlatformAuth
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ConnectPlatformsFragment : Hilt_ConnectPlatformsFragment() {

    /**
     * Scoped to the activity, so the loaded list and error text outlive this fragment's view and
     * are shared with other fragments of the same activity.
     */
    private val viewModel: ConnectPlatformsViewModel by activityViewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Used both when showing the sheet and when registering the result listener; the two must
     * match or sheet results never reach this fragment.
     */
    private val customRtmpSheetKey = "custom_rtmp_key"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fetches only when toData() yields null, so coming back to this screen while the
        // activity-scoped view model still holds a list does not reload it.
        if (viewModel.platformListResponse.value.toData() == null) {
            viewModel.platforms()
        }

        // Results posted by the custom RTMP bottom sheet
        childFragmentManager.setFragmentResultListener(
            customRtmpSheetKey,
            this
        ) { _, bundle ->
            val action = bundle.getSerializable(
                "custom_rtmp_action"
            ) as CustomRtmpActions?

            val result = bundle.getParcelable<Parcelable>(
                "rtmp_data"
            ) as? RTMPData

            val error = bundle.getParcelable<Parcelable>(
                "error"
            ) as? UIText

            // A null action is ignored. CREATE_SUCCESS appends the returned RTMPData to the list,
            // and ERROR passes the UIText on for the snackbar. Each acts only when its payload
            // came through the as? cast as the expected type, since the cast gives null otherwise.
            if (action != null) {
                when (action) {
                    CustomRtmpActions.CREATE_SUCCESS -> {
                        if (result != null) {
                            viewModel.addCustomRtmpToPlatformList(result)
                        }
                    }
                    CustomRtmpActions.ERROR -> {
                        if (error != null) {
                            viewModel.setErrorUIText(error)
                        }
                    }
                    else -> { }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The super result is discarded; the returned view is whatever getFragmentComposeView
        // builds around ConnectPlatformsScreen.
        super.onCreateView(inflater, container, savedInstanceState)
        return getFragmentComposeView {
            ConnectPlatformsScreen(
                navController = findNavController(),
                viewModel = viewModel,
                mainViewModel = mainViewModel,
                showCustomRtmpSheet = {
                    showCustomRtmpSheet()
                }
            )
        }
    }

    /**
     * Shown as a child fragment under customRtmpSheetKey so its posted result reaches the listener
     * registered in onCreate.
     */
    private fun showCustomRtmpSheet() {
        CustomRTMPBottomSheet.showBottomSheet(
            childFragmentManager,
            customRtmpSheetKey,
            false
        )
    }

    /**
     * Ends the sign-in event subscription, which is started from the platform click handler in
     * ConnectPlatformsScreen.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.cancelPlatformSignInEventSubscription()
    }
}

/**
 * Lays out the title and description above a list of platforms with a trailing custom RTMP entry,
 * plus a bottom button drawn over the list.
 */
@Composable
internal fun ConnectPlatformsScreen(
    navController: NavController,
    viewModel: ConnectPlatformsViewModel,
    mainViewModel: MainViewModel,
    showCustomRtmpSheet: () -> Unit
) {
    // Remembered so recomposition keeps the same host; ShowErrorSnackbar shows
    // viewModel.errorUIText through it and is given clearErrorUiText as its callback for a shown
    // message.
    val snackbarHostState = remember { SnackbarHostState() }
    ScaffoldLayout(
        showTopBar = false,
        showBackIcon = false,
        snackbarHost = { SnackbarHost(snackbarHostState = snackbarHostState) }
    ) {
        val context = LocalContext.current
        ShowErrorSnackbar(
            snackbarHostState = snackbarHostState,
            uiText = viewModel.errorUIText.value,
            onMessageShown = viewModel::clearErrorUiText
        )
        // padding(it) applies the scaffold's inner padding first, then the screen's own large
        // start, end and top padding.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(it)
                .padding(
                    start = CallinTheme.dimensions.paddingLarge,
                    end = CallinTheme.dimensions.paddingLarge,
                    top = CallinTheme.dimensions.paddingLarge
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.connect_platforms_title),
                modifier = Modifier.fillMaxWidth(),
                color = CallinTheme.colors.onBackground,
                style = CallinTheme.typography.hero
            )

            Text(
                text = stringResource(id = R.string.connect_platforms_desc),
                modifier = Modifier
                    .padding(top = CallinTheme.dimensions.paddingLarge)
                    .fillMaxWidth(),
                color = CallinTheme.colors.onBackground,
                style = CallinTheme.typography.body
            )

            // When toData() gives null, isAnyPlatformConnected falls back to false, so the button
            // stays a ghost Skip button.
            val platformListResponse = viewModel.platformListResponse.value
            val list = platformListResponse.toData()
            // A connected platform or a saved custom RTMP target counts as connected
            val isAnyPlatformConnected = list?.any {
                it.fragments.platformAuthItem?.connected == true || it.fragments.customRtmpItem != null
            } ?: false

            // weight(1f) gives this layout the Column height left below the two texts; the list
            // fills it and the button is placed over the list's bottom edge.
            ConstraintLayout(
                modifier = Modifier
                    .padding(top = 40.dp)
                    .fillMaxSize()
                    .weight(1f)
            ) {
                val (button) = createRefs()

                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    // Rows, including the custom RTMP entry, appear only for Success; any other
                    // state leaves the list empty while the button still shows.
                    if (platformListResponse is Resource.Success) {
                        itemsIndexed(platformListResponse.data) { _, platform ->
                            val platformAuth = platform.fragments.platformAuthItem
                            val customRtmp = platform.fragments.customRtmpItem
                            // An item with neither fragment renders nothing, and platformAuthItem
                            // wins when both are present. A connected platform gets a null
                            // onClick, so it cannot be tapped again.
                            if (platformAuth != null)
                                PlatformItem(
                                    title = platformAuth.name,
                                    connected = platformAuth.connected,
                                    modifier = Modifier.padding(vertical = CallinTheme.dimensions.paddingSmall),
                                    imageUrl = platformAuth.icon,
                                    onClick = if (platformAuth.connected) null else {
                                        {
                                            // Opens the platform's auth URL, then subscribes to
                                            // the view model's sign-in events.
                                            context.openPlatformAuth(platformAuth.authUrl)
                                            viewModel.subscribeToPlatformSignInEvent()
                                        }
                                    }
                                )
                            else if (customRtmp != null)
                                // A custom RTMP target always shows as connected with the Saved
                                // label and no click action.
                                PlatformItem(
                                    title = customRtmp.name,
                                    modifier = Modifier.padding(vertical = CallinTheme.dimensions.paddingSmall),
                                    connectedLabel = stringResource(R.string.saved),
                                    imageUrl = customRtmp.icon,
                                    connected = true,
                                    onClick = null
                                )
                        }

                        // Appended after the platforms on every Success; the 100.dp bottom padding
                        // keeps it from being hidden under the overlaid button.
                        item {
                            PlatformItem(
                                title = stringResource(R.string.custom_rtmp),
                                connected = false,
                                modifier = Modifier.padding(
                                    top = CallinTheme.dimensions.paddingSmall,
                                    bottom = 100.dp
                                ),
                                iconResource = R.drawable.ic_add,
                                onClick = { showCustomRtmpSheet() }
                            )
                        }
                    }
                }

                // Captured before constrainAs and used there as the button's bottom margin.
                val padding = CallinTheme.dimensions.paddingLarge

                // Both labels run the same action: completeOnboarding, then navigation to the
                // dashboard with joinRoom and userKickedFromRoom both false.
                Button(
                    text = if (isAnyPlatformConnected) stringResource(id = R.string.next) else stringResource(
                        id = R.string.skip
                    ),
                    onClick = {
                        mainViewModel.completeOnboarding()
                        navController.navigate(
                            ConnectPlatformsFragmentDirections.actionConnectPlatformsFragmentToDashboardFragment()
                        )
                    },
                    modifier = Modifier.constrainAs(button) {
                        // Stretches the button between the parent's start and end and pins it one
                        // large padding above the bottom.
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom, margin = padding)
                        this.width = Dimension.fillToConstraints
                    },
                    buttonType = if (isAnyPlatformConnected) ButtonType.PRIMARY else ButtonType.GHOST
                )
            }
        }
    }
}

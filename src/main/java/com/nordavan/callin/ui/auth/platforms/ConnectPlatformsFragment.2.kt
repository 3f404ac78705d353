package com.nordavan.callin.ui.auth.platforms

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
import androidx.navigation.NavController
import com.nordavan.callin.MainViewModel
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.PlatformItem
import com.nordavan.callin.compose.common.ScaffoldLayout
import com.nordavan.callin.compose.common.button.Button
import com.nordavan.callin.compose.common.button.ButtonType
import com.nordavan.callin.compose.common.snackbar.SnackbarHost
import com.nordavan.callin.compose.common.snackbar.ShowErrorSnackbar
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.util.openPlatformAuth

@Composable
internal fun ConnectPlatformsScreen(
    navController: NavController,
    viewModel: ConnectPlatformsViewModel,
    mainViewModel: MainViewModel,
    showCustomRtmpSheet: () -> Unit
) {
    // remember keeps one host across recompositions so a showing snackbar is not lost.
    val snackbarHostState = remember { SnackbarHostState() }
    ScaffoldLayout(
        hideTopBar = true,
        showBackButton = false,
        isScrollable = false,
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) }
    ) {
        val context = LocalContext.current
        // Dismissing the snackbar calls clearErrorUiText on the view model.
        ShowErrorSnackbar(
            snackbarHostState = snackbarHostState,
            errorMessageUIText = viewModel.errorUIText.value,
            onSnackbarDismissed = viewModel::clearErrorUiText
        )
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

            val platformListResponse = viewModel.platformListResponse.value
            // When there is no data, list is null and the elvis below gives false, so the button
            // shows Skip.
            val list = platformListResponse.toData()
            // A connected platform or a saved custom RTMP target counts as connected
            val isAnyPlatformConnected = list?.any {
                it.fragments.platformAuthItem?.connected == true || it.fragments.customRtmpItem != null
            } ?: false

            // weight(1f) gives the list and button all the column height left below the two texts.
            ConstraintLayout(
                modifier = Modifier
                    .padding(top = 40.dp)
                    .fillMaxSize()
                    .weight(1f)
            ) {
                val (button) = createRefs()

                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    if (platformListResponse is Resource.Success) {
                        // Rows render only for Resource.Success, so while loading or on error the
                        // list is empty and even the custom RTMP row below is hidden.
                        itemsIndexed(platformListResponse.data) { _, platform ->
                            val platformAuth = platform.fragments.platformAuthItem
                            val customRtmp = platform.fragments.customRtmpItem
                            // A platform with both fragments is shown as an auth item; one with
                            // neither renders nothing but still takes an index.
                            if (platformAuth != null)
                                PlatformItem(
                                    title = platformAuth.name,
                                    isConnected = platformAuth.connected,
                                    modifier = Modifier.padding(vertical = CallinTheme.dimensions.paddingSmall),
                                    iconUrl = platformAuth.icon,
                                    onItemClick = if (platformAuth.connected) null else {
                                        {
                                            openPlatformAuth(context, platformAuth.authUrl)
                                            // Runs after the auth page is launched, on every tap
                                            // of an unconnected row.
                                            viewModel.subscribeToPlatformSignInEvent()
                                        }
                                    }
                                )
                            else if (customRtmp != null)
                                PlatformItem(
                                    title = customRtmp.name,
                                    modifier = Modifier.padding(vertical = CallinTheme.dimensions.paddingSmall),
                                    statusText = stringResource(R.string.saved),
                                    iconUrl = customRtmp.icon,
                                    isConnected = true,
                                    onItemClick = null
                                )
                        }

                        // This row is always placed after all platforms. The 100.dp bottom padding
                        // lets it scroll clear of the button, which sits over the list's bottom
                        // edge.
                        item {
                            PlatformItem(
                                title = stringResource(R.string.custom_rtmp),
                                isConnected = false,
                                modifier = Modifier.padding(
                                    top = CallinTheme.dimensions.paddingSmall,
                                    bottom = 100.dp
                                ),
                                iconRes = R.drawable.ic_add,
                                onItemClick = { showCustomRtmpSheet() }
                            )
                        }
                    }
                }

                val padding = CallinTheme.dimensions.paddingLarge

                // Both labels do the same thing: complete onboarding and go to the dashboard. Only
                // the text and style change, to Next/PRIMARY when anything is connected and
                // Skip/GHOST otherwise.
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
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom, margin = padding)
                        // Stretches the button between the parent's start and end links instead of
                        // wrapping its content.
                        this.width = Dimension.fillToConstraints
                    },
                    type = if (isAnyPlatformConnected) ButtonType.PRIMARY else ButtonType.GHOST
                )
            }
        }
    }
}

package com.nordavan.callin.ui.auth.guest

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.nordavan.callin.MainViewModel
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.ScaffoldLayout
import com.nordavan.callin.compose.common.button.Button
import com.nordavan.callin.compose.common.button.ButtonSize
import com.nordavan.callin.compose.common.button.ButtonType
import com.nordavan.callin.compose.common.images.GlideImagePicker
import com.nordavan.callin.compose.common.textfield.TextField
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.mutation.content.room.InviteLinkQuery
import com.nordavan.callin.ui.room.live.participant.JoinRoomViewModel
import com.nordavan.callin.util.User
import com.nordavan.callin.util.Utility
import com.nordavan.callin.util.collectAsStateLifecycleAware

/**
 * Guest onboarding screen for an invite link. It collects an optional avatar and a required
 * display name, then moves on to the permission request step for the linked room.
 */
@Composable
fun EnterGuestInformationScreen(
    navController: NavController,
    viewModel: EnterGuestInformationViewModel,
    joinRoomViewModel: JoinRoomViewModel,
    mainViewModel: MainViewModel,
    launchImagePicker: () -> Unit
) {
    // System back and the toolbar back both go through here, so join state is cleaned up before
    // the screen is popped on either path.
    val onBackPress = {
        joinRoomViewModel.cleanup()
        navController.popBackStack()
    }
    BackHandler(
        onBack = { onBackPress() }
    )

    ScaffoldLayout(
        onBackPress = { onBackPress() },
    ) { paddingValues ->
        val imageUri = viewModel.imageUri.value
        val displayName = viewModel.displayName.value

        // The flow starts as Resource.Empty. Any state other than Success or ErrorUIText,
        // including Empty, shows the fetching message.
        val roomInfoData = joinRoomViewModel.inviteLinkResponse.collectAsStateLifecycleAware(Resource.Empty).value
        val inviteLinkData = roomInfoData.toData<InviteLinkQuery.InviteLink>()
        val sessionToken = inviteLinkData?.sessionToken
        val liveRoomData = joinRoomViewModel.liveRoom.collectAsStateLifecycleAware(null).value

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(paddingValues)
                .padding(CallinTheme.dimensions.paddingLarge),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (roomInfoData is Resource.Success) {
                Text(
                    text = stringResource(
                        R.string.enter_guest_info_title,
                        liveRoomData?.user?.fragments?.userBasicItem?.displayName ?: ""
                    ),
                    color = CallinTheme.colors.onBackground,
                    style = CallinTheme.typography.hero
                )
                Text(
                    modifier = Modifier
                        .padding(vertical = CallinTheme.dimensions.paddingLarge),
                    text = stringResource(R.string.enter_guest_info_desc),
                    color = CallinTheme.colors.onBackground,
                    style = CallinTheme.typography.body
                )

                Column(
                    modifier = Modifier
                        .padding(top = CallinTheme.dimensions.paddingLarge)
                        .fillMaxWidth()
                        .clip(CallinTheme.shapes.large)
                        .background(CallinTheme.colors.surface)
                        .padding(
                            horizontal = CallinTheme.dimensions.paddingLarge,
                            vertical = 40.dp,
                        ),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    GlideImagePicker(
                        imageUrl = imageUri,
                        onClick = { launchImagePicker() },
                        shape = CircleShape,
                        addAvatarContentDescription = stringResource(R.string.add_avatar),
                        editAvatarContentDescription = stringResource(R.string.edit_avatar),
                        modifier = Modifier
                            .padding(
                                top = CallinTheme.dimensions.paddingDefault,
                                bottom = CallinTheme.dimensions.paddingLarge
                            )
                            .size(120.dp)
                    )

                    // With no image chosen, only "add" is offered. Once an image is set, "remove"
                    // clears it back to null, which brings the add button back.
                    if (imageUri == null) {
                        Button(
                            text = stringResource(R.string.add_avatar),
                            onClick = { launchImagePicker() },
                            buttonType = ButtonType.SECONDARY,
                            size = ButtonSize.SMALL,
                        )
                    } else {
                        Row(
                            horizontalArrangement = Arrangement
                                .spacedBy(CallinTheme.dimensions.paddingSmall),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Button(
                                text = stringResource(R.string.remove),
                                onClick = { viewModel.setImageUri(null) },
                                buttonType = ButtonType.TERTIARY,
                                size = ButtonSize.SMALL,
                                modifier = Modifier
                                    .widthIn(min = 80.dp),
                            )
                            Button(
                                text = stringResource(R.string.edit),
                                onClick = { launchImagePicker() },
                                buttonType = ButtonType.SECONDARY,
                                size = ButtonSize.SMALL,
                                modifier = Modifier
                                    .widthIn(min = 80.dp),
                            )
                        }
                    }

                    TextField(
                        value = displayName,
                        onValueChange = viewModel::setDisplayName,
                        modifier = Modifier
                            .padding(vertical = 40.dp)
                            .fillMaxWidth(),
                        label = stringResource(R.string.display_name),
                        placeholder = stringResource(R.string.display_name_hint),
                        keyboardOptions = KeyboardOptions.Default.copy(
                            imeAction = ImeAction.Done
                        )
                    )

                    Button(
                        text = stringResource(R.string.next),
                        onClick = {
                            liveRoomData?.let { room ->
                                if (!User.isLoggedIn() && sessionToken != null) {
                                    joinRoomViewModel.saveAuthToken(sessionToken)
                                }

                                navController.navigate(
                                    EnterGuestInformationFragmentDirections
                                        .actionEnterGuestInformationFragmentToRequestPermissionFragment(
                                            fromScreen = Utility.PermissionNav.REQUEST_TO_JOIN,
                                            fromJoin = true,
                                            roomId = room.id,
                                            displayName = displayName.text
                                        )
                                )
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                        isEnabled = displayName.text.isNotBlank()
                    )
                }
            } else if (roomInfoData is Resource.ErrorUIText) {

                FetchRoomInfoState(this)
                // On an error result, the message is handed to the main view model and the screen
                // is left at once, with the same cleanup as a back press. The fetching text is
                // still drawn for the frame that does this.
                mainViewModel.setErrorUIText(roomInfoData.uiText)
                onBackPress()

            } else {
                // Covers loading and any Resource subtype not handled above.
                FetchRoomInfoState(this)
            }
        }
    }
}

@Composable
private fun FetchRoomInfoState(
    scope: ColumnScope
) {
    // weight() only exists inside ColumnScope, so the caller's scope is passed in to let the box
    // fill the space left in the parent column.
    with(scope) {
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.fetching_room_details),
                modifier = Modifier.fillMaxWidth(),
                color = CallinTheme.colors.onBackground,
                style = CallinTheme.typography.hero,
                textAlign = TextAlign.Center
            )
        }
    }
}

/*
 * Guest onboarding screen that resolves a room invite from a slug, collects an avatar image and a
 * display name, and then moves on to the permission screen to ask to join the room. The fragment
 * holds three view models: a screen-scoped one that keeps the image URI and display name, and two
 * activity-scoped ones for join-room and app-wide state. The composable reads the invite-link
 * Resource and picks one of three views: a fetching message, an error that is reported before the
 * screen backs out, or the form itself. Image picking opens a bottom sheet in the child fragment
 * manager. Its result comes back through a listener that onCreate registers under the same key.
 */
package com.nordavan.callin.ui.auth.guest

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.nordavan.callin.MainViewModel
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.ScaffoldLayout
import com.nordavan.callin.compose.common.bottomsheet.AspectRatio
import com.nordavan.callin.compose.common.bottomsheet.PickImageGifActions
import com.nordavan.callin.compose.common.bottomsheet.PickImageGifBottomSheet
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
import com.nordavan.callin.util.setPreviousScreenPop
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EnterGuestInformationFragment : Hilt_EnterGuestInformationFragment() {

    /**
     * Scoped to this fragment, so the chosen image and typed name are kept only while this
     * screen's back-stack entry exists.
     */
    private val viewModel: EnterGuestInformationViewModel by viewModels()
    /**
     * Activity-scoped, so the invite response and live room are shared with other fragments in the
     * same activity instead of being refetched per screen.
     */
    private val joinRoomViewModel: JoinRoomViewModel by activityViewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    private val args: EnterGuestInformationFragmentArgs by navArgs()

    /**
     * The same key is used to register the result listener and to show the sheet. If the two
     * values differed, picked images would never reach the view model.
     */
    private val pickImageGifSheetKey = "pick_image_gif_sheet_key"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Resolve the invite link when the screen was opened with a room slug
        args.slug?.let {
            // Runs only when a slug argument is present. Without one, no request is made, and the
            // screen shows whatever inviteLinkResponse the shared model already holds, or the
            // fetching text if it holds nothing.
            joinRoomViewModel.cleanup()
            joinRoomViewModel.inviteLink(it, false)
        }

        if (args.popPreviousScreen) {
            setPreviousScreenPop()
        }

        // Registered in onCreate with this fragment as lifecycle owner, so a result sent while the
        // sheet is open is delivered once the fragment is at least started.
        childFragmentManager.setFragmentResultListener(pickImageGifSheetKey, this) { _, bundle ->
            val action = bundle.getSerializable("pick_image_gif_action") as PickImageGifActions?
            val selectedUri = bundle.getParcelable<Uri>("selected_uri")

            // A null or non-SUCCESS action, such as a dismissed sheet, changes nothing. On SUCCESS
            // a missing "selected_uri" passes null, which clears the current image.
            action?.let {
                when (it) {
                    PickImageGifActions.SUCCESS -> {
                        viewModel.setImageUri(selectedUri)
                    }

                    else -> Unit
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = getFragmentComposeViewVariant {
        // The trailing lambda is the only route from the composable to the fragment's bottom
        // sheet. All three picker buttons call it.
        EnterGuestInformationScreen(
            findNavController(), viewModel, joinRoomViewModel, mainViewModel
        ) {
            launchImageGifPicker()
        }
    }

    private fun launchImageGifPicker() {
        PickImageGifBottomSheet.showBottomSheet(
            childFragmentManager, pickImageGifSheetKey, AspectRatio.SQUARE
        )
    }

    /**
     * Calls the base behaviour first, then pops this destination from the navigation back stack.
     */
    override fun pop() {
        super.pop()
        findNavController().popBackStack()
    }
}

@Composable
fun EnterGuestInformationScreen(
    navController: NavController,
    viewModel: EnterGuestInformationViewModel,
    joinRoomViewModel: JoinRoomViewModel,
    mainViewModel: MainViewModel,
    launchImagePicker: () -> Unit
) {
    // One back path shared by the system back button, the toolbar icon and the error branch. Each
    // route therefore runs cleanup on the shared join model before popping.
    val onBackPress = {
        joinRoomViewModel.cleanup()
        navController.popBackStack()
    }
    BackHandler(
        onBack = { onBackPress() }
    )

    ScaffoldLayout(
        onNavigationIconClick = { onBackPress() },
    ) { paddingValues ->
        val imageUri = viewModel.imageUri.value
        val displayName = viewModel.displayName.value

        // The Resource.Empty initial value falls into the final else branch, so the fetching text
        // shows until the first emission arrives.
        val roomInfoData = joinRoomViewModel.inviteLinkResponse.collectAsStateLifecycleAware(Resource.Empty).value
        val inviteLinkData = roomInfoData.toData()
        // Null whenever toData yields no data. In that case the Next button skips saving a token.
        val sessionToken = inviteLinkData?.sessionToken
        // Starts as null. Until a room arrives, the title shows an empty host name and Next does
        // nothing when clicked.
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
            // Three states: the form on success, report-and-leave on an error with UI text, and
            // the fetching text for everything else.
            if (roomInfoData is Resource.Success) {
                // The title is formatted with the room user's display name. It falls back to an
                // empty string if any link in the nullable chain is missing.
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

                    // Shows the picked image when imageUri is set. Tapping it opens the same
                    // picker as the buttons below.
                    GlideImagePicker(
                        imageModel = imageUri,
                        onClick = { launchImagePicker() },
                        pickerShape = CircleShape,
                        addContentDescription = stringResource(R.string.add_avatar),
                        editContentDescription = stringResource(R.string.edit_avatar),
                        modifier = Modifier
                            .padding(
                                top = CallinTheme.dimensions.paddingDefault,
                                bottom = CallinTheme.dimensions.paddingLarge
                            )
                            .size(120.dp)
                    )

                    // With no image there is a single Add button. Once an image is set, it is
                    // replaced by Remove and Edit.
                    if (imageUri == null) {
                        Button(
                            text = stringResource(R.string.add_avatar),
                            onClick = { launchImagePicker() },
                            buttonType = ButtonType.SECONDARY,
                            buttonSize = ButtonSize.SMALL,
                        )
                    } else {
                        Row(
                            horizontalArrangement = Arrangement
                                .spacedBy(CallinTheme.dimensions.paddingSmall),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Remove sets the URI to null, which brings the single Add button back
                            // on the next recomposition.
                            Button(
                                text = stringResource(R.string.remove),
                                onClick = { viewModel.setImageUri(null) },
                                buttonType = ButtonType.TERTIARY,
                                buttonSize = ButtonSize.SMALL,
                                modifier = Modifier
                                    .widthIn(min = 80.dp),
                            )
                            Button(
                                text = stringResource(R.string.edit),
                                onClick = { launchImagePicker() },
                                buttonType = ButtonType.SECONDARY,
                                buttonSize = ButtonSize.SMALL,
                                modifier = Modifier
                                    .widthIn(min = 80.dp),
                            )
                        }
                    }

                    // displayName is a text value object, not a plain String. Its text property
                    // feeds both the enabled check and the navigation argument.
                    TextField(
                        value = displayName,
                        onValueChange = viewModel::setDisplayName,
                        modifier = Modifier
                            .padding(vertical = 40.dp)
                            .fillMaxWidth(),
                        labelText = stringResource(R.string.display_name),
                        placeholderText = stringResource(R.string.display_name_hint),
                        keyboardOptions = KeyboardOptions.Default.copy(
                            imeAction = ImeAction.Done
                        )
                    )

                    // Enabled only when the name has a non-blank character, so "   " keeps it
                    // disabled. A click with no live room loaded does nothing at all. A guest who
                    // is not logged in and has a session token gets that token saved before
                    // navigating, while a logged-in user's stored auth is left as it is. The
                    // destination receives the room id and the raw name text, and
                    // popPreviousScreen is true.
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
                                            permissionNav = Utility.PermissionNav.REQUEST_TO_JOIN,
                                            popPreviousScreen = true,
                                            roomId = room.id,
                                            displayName = displayName.text
                                        )
                                )
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = displayName.text.isNotBlank()
                    )
                }
            } else if (roomInfoData is Resource.ErrorUIText) {

                // Keeps the fetching text on screen while the effect reports the error and backs
                // out.
                FetchRoomInfoState(this)
                // Keyed on the error value, so the report-and-pop runs once for each distinct
                // error. Without the key it would rerun on every recomposition, and a new error
                // object would not trigger it again.
                LaunchedEffect(roomInfoData) {
                    mainViewModel.setErrorUIText(roomInfoData.uiText)
                    onBackPress()
                }

            } else {
                // Covers Empty and every other non-success, non-error state.
                FetchRoomInfoState(this)
            }
        }
    }
}

/**
 * Centred fetching message. The caller's ColumnScope is passed in because Modifier.weight is only
 * available as a ColumnScope extension, and a plain composable has no receiver scope.
 */
@Composable
private fun FetchRoomInfoState(
    scope: ColumnScope
) {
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

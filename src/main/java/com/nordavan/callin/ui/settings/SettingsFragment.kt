/*
 * Builds the settings screen as a fragment that hosts a Compose UI. In onCreate the fragment loads
 * any platform, channel and profile data it lacks, and registers listeners for results from the
 * bottom sheets it opens. SettingsScreen reads state from four view models on each recomposition.
 * It sends user actions either straight to those view models or back to the fragment through
 * lambdas that open bottom sheets. Sheet results come back through childFragmentManager under
 * per-sheet request keys, where they become view-model calls whose changed state the screen then
 * shows. Errors and success texts from the view models all go to one snackbar host, and each
 * message is cleared through its own callback.
 */
package com.nordavan.callin.ui.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.apollographql.apollo3.api.Optional
import com.nordavan.callin.BuildConfig
import com.nordavan.callin.MainNavGraphDirections
import com.nordavan.callin.MainViewModel
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.EmptyStateCard
import com.nordavan.callin.compose.common.IconWithResource
import com.nordavan.callin.compose.common.ScaffoldLayout
import com.nordavan.callin.compose.common.Separator
import com.nordavan.callin.compose.common.SettingsCustomRtmpItem
import com.nordavan.callin.compose.common.SettingsPlatformItem
import com.nordavan.callin.compose.common.button.Button
import com.nordavan.callin.compose.common.button.ButtonSize
import com.nordavan.callin.compose.common.button.ButtonType
import com.nordavan.callin.compose.common.button.IconButtonGeneric
import com.nordavan.callin.compose.common.images.GlideCircularImageDefault
import com.nordavan.callin.compose.common.snackbar.ShowErrorSnackbar
import com.nordavan.callin.compose.common.snackbar.ShowSuccessSnackbar
import com.nordavan.callin.compose.common.snackbar.SnackbarHost
import com.nordavan.callin.compose.common.textfield.TextField
import com.nordavan.callin.compose.common.textfield.TextFieldDefaultsInternal
import com.nordavan.callin.compose.common.toggle.Toggle
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.compose.theme.CallinThemeWithBottomNav
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.util.UIText
import com.nordavan.callin.fragment.CustomRtmpItem
import com.nordavan.callin.models.TemplateData
import com.nordavan.callin.models.toTemplateData
import com.nordavan.callin.models.toTemplateItem
import com.nordavan.callin.type.UpdateUserInput
import com.nordavan.callin.ui.auth.AddNewDestinationBottomSheet
import com.nordavan.callin.ui.auth.platforms.ConnectPlatformsViewModel
import com.nordavan.callin.ui.auth.rtmp.CustomRTMPBottomSheet
import com.nordavan.callin.ui.auth.rtmp.CustomRtmpActions
import com.nordavan.callin.ui.auth.rtmp.RTMPData
import com.nordavan.callin.ui.debugging.OrientationSettingsBottomSheet
import com.nordavan.callin.ui.feedback.FeedbackViewModel
import com.nordavan.callin.ui.feedback.ShowReviewPopUp
import com.nordavan.callin.ui.template.DeleteTemplateActions
import com.nordavan.callin.ui.template.DeleteTemplateBottomSheet
import com.nordavan.callin.ui.template.TemplateItemLayout
import com.nordavan.callin.ui.template.TemplatesBottomSheet
import com.nordavan.callin.ui.template.create.CreateTemplateActions
import com.nordavan.callin.ui.template.create.CreateTemplateBottomSheet
import com.nordavan.callin.util.User
import com.nordavan.callin.util.collectAsStateLifecycleAware
import com.nordavan.callin.util.copyToClipboard
import com.nordavan.callin.util.viewLifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * SettingsViewModel belongs to this fragment alone, while the other three view models are scoped
 * to the activity. State in those three, such as the platform list, is therefore shared with other
 * screens and outlives this fragment's view.
 */
@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {

    /**
     * Fragment-scoped, so its profile image, username and sound toggle are dropped with the
     * fragment and loaded again in onCreate.
     */
    private val viewModel: SettingsViewModel by viewModels()

    /**
     * Activity-scoped and shared: the feedback pop-up requested from the settings list is raised
     * on this shared instance.
     */
    private val feedbackViewModel: FeedbackViewModel by activityViewModels()
    /**
     * Activity-scoped, so a platform list or channel list loaded by another screen is already
     * present here, and the null and empty checks in onCreate skip the request.
     */
    private val connectPlatformsViewModel: ConnectPlatformsViewModel by activityViewModels()

    /**
     * Activity-scoped; it holds the display name, the template list and user-update state that the
     * screen reads and changes.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Each request key links the show function that opens a sheet with the listener that reads
     * that sheet's result. A show call and its setFragmentResultListener must use the same string,
     * or the result is never handled.
     */
    private val newDestinationSheetKey = "new_destination_key"

    private val editCustomRtmpSheetKey = "edit_custom_rtmp_key"

    private val templateSheetKey = "templates_sheet_key"

    private val createTemplateSheetKey = "create_template_sheet_key"

    private val editTemplateSheetKey = "edit_template_sheet_key"

    private val deleteTemplateSheetKey = "delete_template_sheet_key"

    /**
     * onCreate runs once per fragment instance rather than once per view, so these loads and
     * listener registrations are not repeated when the view is rebuilt after back navigation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The platform list is requested only when the shared view model has no data to return
        // from toData(). Entering settings again after another screen has loaded the list does not
        // trigger a second request.
        if (connectPlatformsViewModel.platformListResponse.value.toData() == null) {
            connectPlatformsViewModel.platforms()
        }
        // The channel list is requested only while it is empty. A user whose channel list comes
        // back empty gets a new request each time this fragment is created.
        if (connectPlatformsViewModel.rumbleChannelList.value.isEmpty()) {
            connectPlatformsViewModel.rumbleChannels()
        }

        // These three loads run on every creation of the fragment, because their view model is
        // scoped to it and keeps nothing between instances.
        viewModel.getProfileImage()
        viewModel.getUsername()
        viewModel.getNewJoinRequestSoundEnabled()

        // DialogFragment results..
        childFragmentManager.setFragmentResultListener(
            editCustomRtmpSheetKey,
            this
        ) { _, bundle ->
            val customRtmpAction = bundle.getSerializable("custom_rtmp_action") as CustomRtmpActions?
            val rtmpData = bundle.getParcelable<Parcelable>("rtmp_data") as? RTMPData
            // Parcelables are read with a safe cast, so a missing key or an unexpected type gives
            // null, and the matching branch below then does nothing. The action is read with a
            // plain cast, which accepts null but throws if another type is stored under that key.
            val error = bundle.getParcelable<Parcelable>("error") as? UIText

            // Any other action, or a missing one, is ignored.
            when(customRtmpAction) {
                // A successful edit updates the entry inside the shared platform list with the
                // returned data instead of requesting the list again. The edited destination
                // therefore shows as soon as the list state changes.
                CustomRtmpActions.EDIT_SUCCESS -> { rtmpData?.let { connectPlatformsViewModel.updateCustomRtmpInPlatformList(it) } }
                // The sheet's error is copied into SettingsViewModel, whose errorUIText feeds the
                // first error snackbar in SettingsScreen.
                CustomRtmpActions.ERROR -> { error?.let { viewModel.setErrorUIText(it) } }
                else -> { }
            }
        }

        // Results of the sheet opened for a new template. Only the error action leads to a call
        // here; a successful create triggers no call in this listener.
        childFragmentManager.setFragmentResultListener(
            createTemplateSheetKey,
            this
        ) { _, bundle ->
            val actions = bundle.getSerializable("create_room_action") as CreateTemplateActions?
            val error = bundle.getParcelable<Parcelable>("error") as? UIText

            // Only the error case is matched, so any other action, or a missing one, falls through
            // to the empty branch.
            when(actions) {
                CreateTemplateActions.CREATE_TEMPLATE_ERROR -> { error?.let { viewModel.setErrorUIText(it) } }
                else -> { }
            }
        }

        // The edit sheet is the same sheet class as the create sheet and writes the same bundle
        // keys, including "create_room_action". Only the request key tells the two listeners
        // apart.
        childFragmentManager.setFragmentResultListener(
            editTemplateSheetKey,
            this
        ) { _, bundle ->
            val actions = bundle.getSerializable("create_room_action") as CreateTemplateActions?
            val error = bundle.getParcelable<Parcelable>("error") as? UIText

            // Each edit action is matched explicitly; any other action, or a missing one, falls
            // through to the empty branch.
            when(actions) {
                // Edit errors reach the screen the same way create errors do, through
                // SettingsViewModel's error text.
                CreateTemplateActions.EDIT_TEMPLATE_ERROR -> { error?.let { viewModel.setErrorUIText(it) } }
                // After a successful edit the template list is requested again, so the preview of
                // the first three templates shows the changed data.
                CreateTemplateActions.EDIT_TEMPLATE_SUCCESS -> { mainViewModel.templates() }
                else -> { }
            }
        }

        // Results of the delete confirmation sheet. The sheet receives the template and its index
        // in showDeleteTemplateSheet, and hands both back here.
        childFragmentManager.setFragmentResultListener(
            deleteTemplateSheetKey,
            this
        ) { _, bundle ->
            val actions = bundle.getSerializable("delete_template_action") as DeleteTemplateActions?
            val templateData = bundle.getParcelable<TemplateData>("template_data")
            // -1 is the fallback when the bundle has no index; the check below uses it to tell
            // "absent" apart from a real position such as 0.
            val templateIndex = bundle.getInt("template_index", -1)

            // Only DELETE_TEMPLATE leads to a call; any other action, or a missing one, is
            // ignored.
            when(actions) {
                DeleteTemplateActions.DELETE_TEMPLATE -> {
                    // Both values are required. For example, deleting the second preview item
                    // sends back index 1, which passes this check, while a bundle without the
                    // index gets -1 and is ignored.
                    if (templateData != null && templateIndex != -1) {
                        // The parcelable TemplateData is turned back into the list item type, and
                        // deleteTemplate receives that item together with its position.
                        mainViewModel.deleteTemplate(templateData.toTemplateItem(), templateIndex)
                    }
                }
                else -> { }
            }
        }
    }


    /**
     * The view is a Compose host. Each sheet opener is handed down as a lambda that captures this
     * fragment, so SettingsScreen never touches childFragmentManager itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Everything in the returned view is drawn by the content lambda; the inflater and
        // container are not used to build it.
        return getFragmentComposeViewWithBottomNav {
            CallinThemeWithBottomNav {
                // findNavController() is resolved here and passed in, so the composable can
                // navigate without a reference to the fragment.
                SettingsScreen(
                    findNavController(),
                    viewModel,
                    connectPlatformsViewModel,
                    feedbackViewModel,
                    mainViewModel,
                    showChangeOrientationSheet = { showChangeOrientationSheet() },
                    showAddNewDestinationSheet = { showAddNewDestinationSheet() },
                    showEditCustomRtmpSheet = { rtmpItem -> showEditCustomRtmpSheet(rtmpItem) },
                    showTemplatesSheet = { showTemplatesSheet() },
                    showCreateTemplateSheet = { showCreateTemplateSheet() },
                    showEditTemplateSheet = { showEditTemplateSheet(it) },
                    showDeleteTemplateSheet = { template, index -> showDeleteTemplateSheet(template, index) },
                    showInfoSheet = { title, subtitle -> showInfoSheet(title, subtitle) }
                )
            }
        }
    }


    /**
     * Orientation updates are collected in the view's lifecycle scope. Collection stops when the
     * view is destroyed and starts again when it is rebuilt, which keeps it in step with the
     * screen that shows the value.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleScope().launch {
            // Null emissions are skipped, so the view model keeps the last non-null setting it
            // received.
            viewModel.preferences.orientationSetting.collect { setting ->
                setting?.let { viewModel.setOrientationSetting(it) }
            }
        }
    }

    /**
     * No result listener is registered for this sheet's request key.
     */
    private fun showChangeOrientationSheet() {
        OrientationSettingsBottomSheet.showBottomSheet(childFragmentManager, requestKey = "")
    }

    /**
     * Opens the sheet for adding a destination, under newDestinationSheetKey.
     */
    private fun showAddNewDestinationSheet() {
        AddNewDestinationBottomSheet.showBottomSheet(
            fragmentManager = childFragmentManager,
            requestKey = newDestinationSheetKey
        )
    }

    /**
     * Copies the five fields of the selected custom RTMP entry into RTMPData, in the order id,
     * name, url, streamKey, icon. editMode makes the sheet edit this entry, and its result reaches
     * the listener registered under editCustomRtmpSheetKey.
     */
    private fun showEditCustomRtmpSheet(rtmpItem: CustomRtmpItem) {
        CustomRTMPBottomSheet.showBottomSheet(
            fragmentManager = childFragmentManager,
            requestKey = editCustomRtmpSheetKey,
            editMode = true,
            rtmpData = RTMPData(rtmpItem.id, rtmpItem.name, rtmpItem.url, rtmpItem.streamKey, rtmpItem.icon)
        )
    }

    /**
     * selectMode is false, so the sheet is opened for browsing and managing templates from
     * settings rather than for picking one.
     */
    private fun showTemplatesSheet() {
        TemplatesBottomSheet.showBottomSheet(
            fragmentManager = childFragmentManager,
            requestKey = templateSheetKey,
            selectMode = false,
        )
    }

    /**
     * The same sheet class serves create and edit; editMode false and createTemplateSheetKey send
     * its result to the create listener.
     */
    private fun showCreateTemplateSheet() {
        CreateTemplateBottomSheet.showBottomSheet(
            fragmentManager = childFragmentManager,
            requestKey = createTemplateSheetKey,
            editMode = false
        )
    }

    /**
     * editMode true plus the template data opens the sheet pre-filled, and editTemplateSheetKey
     * sends the result to the listener that requests the templates again on success.
     */
    private fun showEditTemplateSheet(templateData: TemplateData) {
        CreateTemplateBottomSheet.showBottomSheet(
            fragmentManager = childFragmentManager,
            requestKey = editTemplateSheetKey,
            editMode = true,
            templateData = templateData
        )
    }

    /**
     * The index is passed through the sheet unchanged, so the delete listener gets back the
     * position it needs for deleteTemplate.
     */
    private fun showDeleteTemplateSheet(templateData: TemplateData, index: Int) {
        DeleteTemplateBottomSheet.showBottomSheet(
            fragmentManager = childFragmentManager,
            requestKey = deleteTemplateSheetKey,
            templateData = templateData,
            templateIndex = index
        )
    }

    /**
     * The platform sign-in subscription lives in an activity-scoped view model, so it is cancelled
     * here when this view goes away. Otherwise it would keep running after the settings screen is
     * gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        connectPlatformsViewModel.cancelPlatformSignInEventSubscription()
    }
}

/**
 * Reads the .value of several view-model states, so the screen recomposes whenever any of them
 * changes. Every action that needs the fragment, such as opening a sheet, goes through the lambdas
 * passed in.
 */
@Composable
fun SettingsScreen(
    navController: NavController,
    viewModel: SettingsViewModel,
    connectPlatformsViewModel: ConnectPlatformsViewModel,
    feedbackViewModel: FeedbackViewModel,
    mainViewModel: MainViewModel,
    showChangeOrientationSheet: () -> Unit,
    showAddNewDestinationSheet: () -> Unit,
    showEditCustomRtmpSheet: (CustomRtmpItem) -> Unit,
    showTemplatesSheet: () -> Unit,
    showCreateTemplateSheet: () -> Unit,
    showEditTemplateSheet: (TemplateData) -> Unit,
    showDeleteTemplateSheet: (TemplateData, Int) -> Unit,
    showInfoSheet: (String, String) -> Unit,
) {
    // The context is used to build PlatformAuthSelected and to start the browser intent in the
    // debug section.
    val context = LocalContext.current
    // The theme check picks between dark and light colors for borders, backgrounds and tints
    // throughout the screen.
    val isDarkTheme = isSystemInDarkTheme()
    // remember keeps a single SnackbarHostState across recompositions. All five snackbar helpers
    // below post to it, and the host in the scaffold shows their messages.
    val snackbarHostState = remember { SnackbarHostState() }

    ScaffoldLayout(
        showTopBar = false,
        snackbarHost = {
            SnackbarHost(snackbarHostState)
        }
    ) { paddingValues ->
        val displayName = mainViewModel.displayName.value
        // displayName is the saved name, while currentDisplayName holds the text being edited. The
        // Save button compares the two.
        val newDisplayName = mainViewModel.currentDisplayName.value

        // The username may be null; the "@" handle line under the display name is then left out.
        val username = viewModel.username.value
        val profileImage = viewModel.profileImage.value

        // Keeps every custom RTMP entry, but keeps a platform-auth entry only when connected is
        // exactly true. An entry with connected false or null is dropped. With no loaded data the
        // result is null, and only the "add destination" row is drawn.
        val connectedPlatforms = connectPlatformsViewModel.platformListResponse.value.toData()?.filter {
            it.fragments.customRtmpItem != null || it.fragments.platformAuthItem?.connected == true
        }
        val channelList = connectPlatformsViewModel.rumbleChannelList.value
        // The main channel is the entry whose id is null; if there is none, firstOrNull returns
        // null and its card is not drawn.
        val mainChannel = channelList.firstOrNull { it.id == null }
        // Missing template data counts as an empty list, which shows the empty-state card.
        val templatesList = mainViewModel.templateListResponse.value.toData() ?: emptyList()

        // Starts as Resource.Empty until the flow emits, so the logout button is not shown as
        // loading at first.
        val deleteAllSessionsResponse =
            viewModel.deleteAllSessionsResponse.collectAsStateLifecycleAware(Resource.Empty).value
        // Kept as the state object; its .value is read at the Save button for that button's
        // loading flag.
        val updateUserResponse = mainViewModel.updateUserResponse

        // Once all sessions are deleted, go back to login
        if (deleteAllSessionsResponse is Resource.Success && deleteAllSessionsResponse.data) {
            // Navigation to login runs during composition when the response is a success with true
            // data. Clearing the response straight after stops a later recomposition from
            // navigating again.
            navController.navigate(MainNavGraphDirections.actionGlobalLoginFragment())
            viewModel.clearDeleteAllSessionsResponse()
        }

        // Error
        ShowErrorSnackbar(
            snackbarHostState,
            viewModel.errorUIText.value,
            viewModel::clearErrorUiText
        )

        // Errors from the shared platform view model go to the same snackbar host and are cleared
        // through its own callback.
        ShowErrorSnackbar(
            snackbarHostState,
            connectPlatformsViewModel.errorUIText.value,
            connectPlatformsViewModel::clearErrorUiText
        )

        // Errors from the main view model, such as a failed name update or template delete, appear
        // the same way.
        ShowErrorSnackbar(
            snackbarHostState,
            mainViewModel.errorUIText.value,
            mainViewModel::clearErrorUiText
        )

        // Success
        ShowSuccessSnackbar(
            snackbarHostState,
            viewModel.successUIText.value,
            viewModel::clearSuccessUIText
        )

        // The main view model reports success as an annotated string, so it uses this overload and
        // its own clear callback.
        ShowSuccessSnackbar(
            snackbarHostState,
            mainViewModel.successAnnotatedString.value,
            mainViewModel::clearSuccessAnnotatedString
        )

        // The whole page scrolls vertically inside the scaffold padding. The LazyRow below scrolls
        // on the other axis, so the two do not compete.
        Column(modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())) {
            // Page title, with 40dp above it.
            Text(
                stringResource(id = R.string.settings),
                style = CallinTheme.typography.hero,
                color = CallinTheme.colors.onBackground,
                modifier = Modifier.padding(
                    start = CallinTheme.dimensions.paddingLarge,
                    end = CallinTheme.dimensions.paddingLarge,
                    top = 40.dp
                )
            )
            // Heading for the account block, also with 40dp above it.
            Text(
                stringResource(id = R.string.your_rumble_account),
                style = CallinTheme.typography.bodyBold,
                color = CallinTheme.colors.onBackground,
                modifier = Modifier.padding(
                    start = CallinTheme.dimensions.paddingLarge,
                    end = CallinTheme.dimensions.paddingLarge,
                    top = 40.dp,
                )
            )
            // Profile row: the avatar on the left and a column with the display name and handle on
            // the right.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingDefault),
                modifier = Modifier.padding(
                    start = CallinTheme.dimensions.paddingLarge,
                    end = CallinTheme.dimensions.paddingLarge,
                    top = CallinTheme.dimensions.paddingDefault
                )
            ) {
                // The image is loaded from the profileImage URL and drawn as an 80dp circle.
                GlideCircularImageDefault(
                    imageUrl = profileImage,
                    modifier = Modifier.size(80.dp)
                )
                Column(
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall)
                ) {
                    // Shows the saved name, not the text currently being edited.
                    Text(
                        text = displayName,
                        color = CallinTheme.colors.onBackground,
                        style = CallinTheme.typography.bodyBold
                    )
                    // The handle is drawn only when a username is present, with "@" placed in
                    // front of it.
                    username?.let { username ->
                        Text(
                            text = "@$username",
                            color = CallinTheme.colors.ocean,
                            style = CallinTheme.typography.mini
                        )
                    }
                }
            }

            // The main-channel card fills the row width, inset on three sides.
            mainChannel?.let {
                RumbleChannelItem(
                    modifier = Modifier
                        .padding(
                            start = CallinTheme.dimensions.paddingLarge,
                            top = CallinTheme.dimensions.paddingLarge,
                            end = CallinTheme.dimensions.paddingLarge
                        )
                        .fillMaxWidth(),
                    channelName = it.name
                )
            }

            // Logout deletes all sessions. The spinner follows that request, and its success
            // triggers the navigation to login above.
            Button(
                text = stringResource(R.string.logout),
                onClick = { viewModel.deleteAllSessions() },
                buttonType = ButtonType.SPECIAL,
                buttonSize = ButtonSize.MEDIUM,
                loading = deleteAllSessionsResponse.isLoading(),
                modifier = Modifier.padding(
                    start = CallinTheme.dimensions.paddingLarge,
                    end = CallinTheme.dimensions.paddingLarge,
                    top = CallinTheme.dimensions.paddingDefault,
                )
            )
            // Section separator with 40dp of space above and below.
            Separator(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = CallinTheme.dimensions.paddingLarge,
                        vertical = 40.dp
                    )
            )
            // A fixed 246 by 138dp box with a rounded, themed border. It draws the saved display
            // name as a label in the bottom-left corner over a people icon.
            Box(
                modifier = Modifier
                    .padding(horizontal = CallinTheme.dimensions.paddingLarge)
                    .size(246.dp, 138.dp)
                    .clip(CallinTheme.shapes.large)
                    .border(
                        1.dp,
                        if (isDarkTheme) CallinTheme.colors.indigo else CallinTheme.colors.ice,
                        CallinTheme.shapes.large
                    )
            ) {
                // The icon is centred, then moved 24dp down, so its lower part falls past the box
                // edge and is clipped.
                IconWithResource(
                    icon = R.drawable.ic_people,
                    modifier = Modifier
                        .size(146.dp)
                        .offset(y = 24.dp)
                        .align(Alignment.Center),
                    tint = if (isDarkTheme) CallinTheme.colors.ocean else CallinTheme.colors.sky
                )

                // Modifier order matters here: the first padding insets the label from the box
                // edge, then clip and background shape the chip, and the inner padding spaces the
                // text inside the chip.
                Text(
                    text = displayName,
                    color = CallinTheme.colors.onSurface,
                    style = CallinTheme.typography.nanoBold,
                    modifier = Modifier
                        .padding(CallinTheme.dimensions.paddingSmall)
                        .clip(CallinTheme.shapes.curved)
                        .background(if (isDarkTheme) CallinTheme.colors.indigo else CallinTheme.colors.ice)
                        .padding(
                            horizontal = CallinTheme.dimensions.paddingMedium,
                            vertical = CallinTheme.dimensions.paddingSmall
                        )
                        .align(Alignment.BottomStart)
                )
            }
            // Unfocused fill color for the name field, chosen by theme.
            val textFieldBackground = if (isDarkTheme) CallinTheme.colors.navy else CallinTheme.colors.sky
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(
                        start = CallinTheme.dimensions.paddingLarge,
                        end = CallinTheme.dimensions.paddingLarge,
                        top = CallinTheme.dimensions.paddingLarge,
                        bottom = CallinTheme.dimensions.paddingSmall
                    )
                    .fillMaxWidth()
            ) {
                // Title and description are resolved here because stringResource is composable and
                // cannot be called inside the onClick lambda that opens the info sheet.
                val displayNameTitle = stringResource(R.string.display_name)
                Text(
                    text = displayNameTitle,
                    color = CallinTheme.colors.onBackground,
                    style = CallinTheme.typography.smallBold
                )
                val displayNameDesc = stringResource(R.string.display_name_desc)
                // A 16dp info button that opens the info sheet with the display-name title and
                // description.
                IconButtonGeneric(
                    icon = R.drawable.ic_info,
                    modifier = Modifier.padding(
                        start = CallinTheme.dimensions.paddingMini
                    ),
                    iconSize = 16.dp,
                    buttonSize = 16.dp,
                    contentDescription = stringResource(R.string.info),
                    iconTint = CallinTheme.colors.ocean,
                    onClick = { showInfoSheet(displayNameTitle, displayNameDesc) }
                )
            }

            // Name
            TextField(
                value = newDisplayName,
                onValueChange = { mainViewModel.setCurrentDisplayName(it) },
                modifier = Modifier
                    .padding(horizontal = CallinTheme.dimensions.paddingLarge)
                    .fillMaxWidth(),
                singleLine = true,
                maxCharacters = 50,
                textFieldColors = TextFieldDefaultsInternal.textFieldColorsInternal(
                    unfocusedContainerColor = textFieldBackground
                ),
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Done,
                )
            )
            // Enabled only when the edited name is not blank and differs from the saved one. For
            // example, saved "Ana" and field "Ana " enables it, since the text differs and is not
            // blank. The raw text is sent, wrapped in Optional.present.
            Button(
                text = stringResource(R.string.save),
                onClick = { mainViewModel.updateUser(UpdateUserInput(Optional.present(newDisplayName.text))) },
                buttonSize = ButtonSize.MEDIUM,
                enabled = newDisplayName.text.isNotBlank() && newDisplayName.text != displayName,
                loading = updateUserResponse.value.isLoading(),
                modifier = Modifier.padding(
                    start = CallinTheme.dimensions.paddingLarge,
                    end = CallinTheme.dimensions.paddingLarge,
                    top = CallinTheme.dimensions.paddingSmall
                )
            )

            // Separator before the channel list.
            Separator(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = CallinTheme.dimensions.paddingLarge,
                        vertical = 40.dp
                    )
            )
            // Lists every channel, including the id-null main channel already shown above, in a
            // horizontal row. No horizontal inset is applied to the row.
            LazyRow(
                horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingDefault),
                content = {
                    items(channelList) { channel ->
                        RumbleChannelItem(modifier = Modifier, channelName = channel.name)
                    }
                }
            )
            // Separator after the channel row.
            Separator(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = CallinTheme.dimensions.paddingLarge,
                        vertical = 40.dp
                    )
            )

            // RSS
            if (mainViewModel.canUseRSS.value) {
                // Shown only while canUseRSS is true. The copy confirmation comes back through
                // onCopy as a dynamic string and appears in the success snackbar.
                RSSLinkLayout(
                    modifier = Modifier
                        .padding(horizontal = CallinTheme.dimensions.paddingLarge),
                    onCopy = { viewModel.setSuccessUIText(UIText.DynamicString(it)) }
                )
                // This separator belongs to the RSS block, so it disappears together with it.
                Separator(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = CallinTheme.dimensions.paddingLarge,
                            vertical = 40.dp
                        )
                )
            }

            // Heading for the destinations list.
            Text(
                stringResource(R.string.manage_destinations),
                style = CallinTheme.typography.titleBold,
                color = CallinTheme.colors.onBackground,
                modifier = Modifier.padding(
                    start = CallinTheme.dimensions.paddingLarge,
                    end = CallinTheme.dimensions.paddingLarge,
                    bottom = CallinTheme.dimensions.paddingLarge
                )
            )
            // Destinations column, with bottom padding before the next separator.
            Column(
                verticalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.padding(
                    bottom = CallinTheme.dimensions.paddingLarge
                )
            ) {
                // The index is the position in the filtered connectedPlatforms list, not in the
                // full platform list. The delete actions receive that filtered position.
                connectedPlatforms?.forEachIndexed { index, platform ->
                    val platformAuthItem = platform.fragments.platformAuthItem
                    // Both fragments are read, but the auth item is checked first, so an entry
                    // carrying both is drawn as a platform item.
                    val customRtmpItem = platform.fragments.customRtmpItem
                    if (platformAuthItem != null) {
                        // A connected platform entry, with a click action built from the context
                        // and shared view model and a delete action that carries the entry's
                        // index.
                        SettingsPlatformItem(
                            platformAuthItem,
                            PlatformAuthSelected(context, connectPlatformsViewModel),
                            DeletePlatformAction(connectPlatformsViewModel, index),
                            Modifier.padding(horizontal = CallinTheme.dimensions.paddingLarge)
                        )
                    } else if (customRtmpItem != null) {
                        // A custom RTMP entry. Its edit action calls back into the fragment to
                        // open the edit sheet with this item.
                        SettingsCustomRtmpItem(
                            customRtmpItem,
                            EditCustomRtmpAction(showEditCustomRtmpSheet),
                            DeleteRtmpAction(connectPlatformsViewModel, index),
                            Modifier.padding(horizontal = CallinTheme.dimensions.paddingLarge)
                        )
                    }
                }

                // Modifier order: clip before background and clickable keeps the fill and ripple
                // inside the rounded shape. The padding after clickable makes the whole padded
                // area respond to taps.
                val bgColor = if (isDarkTheme) CallinTheme.colors.indigo else CallinTheme.colors.light
                //Add Destination
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
                    modifier = Modifier
                        .padding(horizontal = CallinTheme.dimensions.paddingLarge)
                        .fillMaxWidth()
                        .clip(CallinTheme.shapes.medium)
                        .background(bgColor)
                        .clickable { showAddNewDestinationSheet() }
                        .padding(
                            horizontal = CallinTheme.dimensions.paddingDefault,
                            vertical = CallinTheme.dimensions.paddingMedium
                        )
                ) {
                    // 16dp add icon.
                    IconWithResource(
                        icon = R.drawable.ic_add,
                        modifier = Modifier
                            .padding(vertical = CallinTheme.dimensions.paddingSmall)
                            .size(16.dp),
                        tint = CallinTheme.colors.onBackground
                    )
                    // Label for the add-destination row.
                    Text(
                        stringResource(R.string.add_new_destination),
                        style = CallinTheme.typography.smallBold,
                        color = CallinTheme.colors.onBackground
                    )
                }
            }

            // Separator between destinations and templates.
            Separator(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(CallinTheme.dimensions.paddingLarge)
            )
            // Heading for the templates section.
            Text(
                text = stringResource(R.string.your_stream_templates),
                style = CallinTheme.typography.titleBold,
                color = CallinTheme.colors.onBackground,
                modifier = Modifier.padding(
                    start = CallinTheme.dimensions.paddingLarge,
                    end = CallinTheme.dimensions.paddingLarge,
                    top = CallinTheme.dimensions.paddingSmall,
                    bottom = CallinTheme.dimensions.paddingDefault
                )
            )

            // At most three templates are previewed. Because take(3) keeps the head of the list,
            // each preview index from 0 to 2 is also the template's position in the full list.
            if (templatesList.isNotEmpty()) {
                // Edit and delete both convert the item to TemplateData. Delete also passes the
                // index, which comes back to deleteTemplate through the sheet listener.
                templatesList.take(3).forEachIndexed { index, template ->
                    TemplateItemLayout(
                        templateItem = template,
                        backgroundColor = if (isDarkTheme) CallinTheme.colors.indigo else CallinTheme.colors.light,
                        onEdit = { showEditTemplateSheet(template.toTemplateData()) },
                        onDelete = { showDeleteTemplateSheet(template.toTemplateData(), index) }
                    )
                }
                // "View all" opens the templates sheet for the full list.
                Button(
                    text = stringResource(R.string.view_all),
                    onClick = showTemplatesSheet,
                    buttonType = ButtonType.GHOST,
                    buttonSize = ButtonSize.MEDIUM,
                    modifier = Modifier.padding(
                        start = CallinTheme.dimensions.paddingLarge,
                        end = CallinTheme.dimensions.paddingLarge,
                        top = CallinTheme.dimensions.paddingSmall
                    ).fillMaxWidth(),
                )
                // The create button shown under a non-empty list; the empty state below has its
                // own create button.
                Button(
                    text = stringResource(R.string.new_template),
                    icon = R.drawable.ic_add,
                    onClick = showCreateTemplateSheet,
                    buttonType = ButtonType.PRIMARY,
                    buttonSize = ButtonSize.MEDIUM,
                    modifier = Modifier.padding(
                        start = CallinTheme.dimensions.paddingLarge,
                        end = CallinTheme.dimensions.paddingLarge,
                        bottom = CallinTheme.dimensions.paddingSmall,
                        top = CallinTheme.dimensions.paddingLarge
                    ).fillMaxWidth()
                )
            } else {
                // Shown when the list is empty, including when no template data has loaded. Its
                // button opens the same create sheet.
                EmptyStateCard(
                    modifier = Modifier.padding(horizontal = CallinTheme.dimensions.paddingLarge),
                    title = stringResource(R.string.template_empty_state_title),
                    description = stringResource(R.string.template_empty_state_desc),
                    icon = R.drawable.ic_performer,
                    buttonText = stringResource(R.string.new_template),
                    buttonIcon = R.drawable.ic_add,
                    onButtonClick = showCreateTemplateSheet
                )
            }

            // Separator before the settings entries.
            Separator(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(CallinTheme.dimensions.paddingLarge)
            )

            // Raises the shared feedback pop-up, marked with the USER_ACTION reason.
            SettingLabel(
                text = stringResource(R.string.give_feedback),
                icon = R.drawable.ic_feedback,
                onClick = { feedbackViewModel.setShowReviewPopUp(ShowReviewPopUp.USER_ACTION) }
            )

            // Everything in this block appears only when the build flag DEBUG_MODE is true.
            if (BuildConfig.DEBUG_MODE) {
                // Moves to the component list destination.
                SettingLabel(
                    text = stringResource(R.string.components_library),
                    icon = R.drawable.ic_layers,
                    onClick = { navController.navigate(R.id.componentsListFragment) }
                )
                // Moves to the network settings destination.
                SettingLabel(
                    text = "Network Settings",
                    icon = R.drawable.ic_cloud,
                    onClick = { navController.navigate(R.id.networkSettingsFragment) }
                )

                // Opens the web page in an external app through ACTION_VIEW; the forward arrow is
                // hidden for this entry.
                SettingLabel(
                    text = stringResource(R.string.rumble_website),
                    icon = R.drawable.ic_public,
                    onClick = {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://site.example")))
                    },
                    showEndIcon = false
                )

                // Separator before the experimental group.
                Separator(
                    modifier = Modifier.padding(
                        horizontal = CallinTheme.dimensions.paddingLarge,
                        vertical = CallinTheme.dimensions.paddingDefault
                    )
                )
                // The one-argument overload draws this section heading.
                SettingLabel("Experimental")
                // The description shows the current orientation setting's displayName. The
                // collector in onViewCreated keeps that value up to date.
                SettingLabel(
                    text = "Change Orientation Settings",
                    icon = R.drawable.ic_portrait_orientation,
                    onClick = showChangeOrientationSheet,
                    showEndIcon = false,
                    description = viewModel.orientationSetting.value.displayName
                )
                // Separator before the sounds group.
                Separator(
                    modifier = Modifier.padding(
                        horizontal = CallinTheme.dimensions.paddingLarge,
                        vertical = CallinTheme.dimensions.paddingDefault
                    )
                )
                // Heading for the sounds group.
                SettingLabel("Sounds")
                // The switch reads the stored value, and each change is passed straight to
                // saveNewJoinRequestSoundEnabled.
                SettingToggle(
                    text = "New Join Request",
                    icon = R.drawable.ic_bell,
                    checked = viewModel.newJoinRequestSoundEnabled.value,
                    onCheckedChanged = { viewModel.saveNewJoinRequestSoundEnabled(it) }
                )

                // Separator before the debugging group.
                Separator(
                    modifier = Modifier.padding(
                        horizontal = CallinTheme.dimensions.paddingLarge,
                        vertical = CallinTheme.dimensions.paddingDefault
                    )
                )
                // Heading for the debugging group.
                SettingLabel("Debugging")
                // Moves to the user session destination.
                SettingLabel(
                    text = "User Session",
                    icon = R.drawable.ic_user,
                    onClick = { navController.navigate(R.id.userSessionFragment) },
                    showEndIcon = false
                )
                // Reads User.userId on each recomposition and shows it under the session entry.
                Text(
                    "Logged in with JWT token as ${User.userId}",
                    style = CallinTheme.typography.nanoBold,
                    color = CallinTheme.colors.ocean,
                    modifier = Modifier.padding(
                        start = CallinTheme.dimensions.paddingLarge,
                        end = CallinTheme.dimensions.paddingLarge,
                        top = CallinTheme.dimensions.paddingLarge
                    )
                )
            }


            // This label is a literal in the composable and sits outside the debug block, so every
            // build shows it.
            Text(
                text = "Version 1.4 (48)",
                style = CallinTheme.typography.nanoBold,
                color = CallinTheme.colors.ocean,
                modifier = Modifier.padding(
                    horizontal = CallinTheme.dimensions.paddingLarge,
                    vertical = CallinTheme.dimensions.paddingDefault
                )
            )
        }
    }
}

/**
 * A rounded surface card. Callers set its width: the main-channel card fills the row, and the
 * channel row gives it no size.
 */
@Composable
fun RumbleChannelItem(modifier: Modifier, channelName: String?) {
    Column(
        verticalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingDefault),
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .clip(CallinTheme.shapes.large)
            .background(CallinTheme.colors.surface)
            .padding(CallinTheme.dimensions.paddingDefault)
    ) {
        // A null name leaves an empty padded card; a long name is cut to one line with an
        // ellipsis.
        if (channelName != null) {
            Text(
                text = channelName,
                style = CallinTheme.typography.smallBold,
                color = CallinTheme.colors.onBackground,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * Draws one line made of a 16dp icon and small text, both in the ocean color.
 */
@Composable
private fun RumbleChannelDetail(text: String, icon: Int) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
        modifier = Modifier.fillMaxWidth()
    ) {
        IconWithResource(
            icon = icon,
            modifier = Modifier.size(16.dp),
            tint = CallinTheme.colors.ocean
        )
        Text(
            text = text,
            color = CallinTheme.colors.ocean,
            style = CallinTheme.typography.nano
        )
    }
}

/**
 * Modifier order: the outer vertical padding lies outside the tap area, and the inner padding is
 * inside it. Giving weight(1f) to the text column pushes the optional forward arrow to the end of
 * the row.
 */
@Composable
private fun SettingLabel(
    text: String,
    icon: Int,
    onClick: () -> Unit,
    showEndIcon: Boolean = true,
    description: String? = null,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingDefault),
        modifier = Modifier
            .padding(vertical = CallinTheme.dimensions.paddingSmall)
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(
                start = CallinTheme.dimensions.paddingLarge,
                end = CallinTheme.dimensions.paddingLarge,
                top = CallinTheme.dimensions.paddingSmall,
                bottom = CallinTheme.dimensions.paddingSmall
            )
    ) {
        // 24dp leading icon.
        IconWithResource(
            icon = icon,
            modifier = Modifier.size(24.dp),
            tint = CallinTheme.colors.onBackground
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingMini),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.weight(1f)
        ) {
            // Main label text.
            Text(
                text = text,
                color = CallinTheme.colors.onBackground,
                style = CallinTheme.typography.bodyBold
            )
            // The second line appears only when a description is given.
            description?.let {
                Text(
                    text = it, color = CallinTheme.colors.ocean, style = CallinTheme.typography.miniBold
                )
            }
        }
        // The forward arrow is shown by default and hidden when showEndIcon is false.
        if (showEndIcon) {
            IconWithResource(
                icon = R.drawable.ic_forward,
                modifier = Modifier.size(16.dp),
                tint = CallinTheme.colors.onBackground
            )
        }
    }
}

/**
 * Unlike SettingLabel, the row itself takes no clicks; only the Toggle changes the value, and
 * onCheckedChanged receives the new state.
 */
@Composable
private fun SettingToggle(text: String, icon: Int, checked: Boolean, onCheckedChanged: (Boolean) -> Unit) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingDefault),
        modifier = Modifier
            .padding(vertical = CallinTheme.dimensions.paddingSmall)
            .fillMaxWidth()
            .padding(
                start = CallinTheme.dimensions.paddingLarge,
                end = CallinTheme.dimensions.paddingLarge,
                top = CallinTheme.dimensions.paddingSmall,
                bottom = CallinTheme.dimensions.paddingSmall
            )
    ) {
        // 24dp leading icon.
        IconWithResource(
            icon = icon,
            modifier = Modifier.size(24.dp),
            tint = CallinTheme.colors.onBackground
        )
        // weight(1f) makes the label fill the width and pushes the toggle to the end.
        Text(
            modifier = Modifier.weight(1f),
            text = text,
            color = CallinTheme.colors.onBackground,
            style = CallinTheme.typography.bodyBold
        )
        // The control draws the given checked value and reports changes through onCheckedChanged.
        Toggle(
            checked = checked,
            onCheckedChanged = onCheckedChanged
        )
    }
}

/**
 * This overload takes only text and draws a small bold section heading with horizontal inset.
 */
@Composable
private fun SettingLabel(
    text: String,
) {
    // Inset to match the other settings rows.
    Text(
        text = text,
        color = CallinTheme.colors.onBackground,
        style = CallinTheme.typography.miniBold,
        modifier = Modifier.padding(
            horizontal = CallinTheme.dimensions.paddingLarge
        )
    )
}

/**
 * On tap it copies a feed link built from User.userId to the clipboard, then reports a localized
 * confirmation through onCopy.
 */
@Composable
private fun RSSLinkLayout(
    modifier: Modifier,
    onCopy: (String) -> Unit
) {
    // The context is needed for copyToClipboard.
    val context = LocalContext.current

    // Rounded surface card, with the title column on the left and the copy button on the right.
    Row(
        horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingDefault),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .clip(CallinTheme.shapes.large)
            .background(CallinTheme.colors.surface)
            .padding(
                start = CallinTheme.dimensions.paddingLarge,
                top = CallinTheme.dimensions.paddingDefault,
                end = CallinTheme.dimensions.paddingLarge,
                bottom = CallinTheme.dimensions.paddingDefault
            ),
    ) {
        // weight(1f) lets the texts take the free width, so the button keeps its natural size.
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingMini),
            modifier = Modifier.weight(1f)

        ) {
            // Card title.
            Text(
                text = stringResource(R.string.rss_link),
                color = CallinTheme.colors.onSurface,
                style = CallinTheme.typography.bodyBold
            )
            // Description under the title.
            Text(
                text = stringResource(R.string.rss_link_desc),
                color = CallinTheme.colors.ocean,
                style = CallinTheme.typography.mini
            )
        }

        // The title string, not the link, serves both as the clipboard label and as the argument
        // of the confirmation message.
        val rssLink = stringResource(R.string.rss_link)
        // Resolved during composition, because stringResource cannot be called inside the onClick
        // lambda below.
        val copiedString = stringResource(R.string.copied_desc, rssLink)
        // The clipboard is written first, and the confirmation is sent through onCopy afterwards.
        Button(
            text = stringResource(R.string.copy_link),
            onClick = {
                context.copyToClipboard(rssLink, "https://feeds.example/core/rss/${User.userId}")
                onCopy(copiedString)
            },
            icon = R.drawable.ic_link,
            buttonSize = ButtonSize.MEDIUM,
            buttonType = ButtonType.TERTIARY
        )
    }
}

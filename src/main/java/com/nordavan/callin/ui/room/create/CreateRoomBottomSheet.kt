package com.nordavan.callin.ui.room.create

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.bottomsheet.BottomSheetLayout
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.util.UIText
import com.nordavan.callin.fragment.RoomItem
import com.nordavan.callin.models.TemplateData
import com.nordavan.callin.mutation.content.room.UpdateRoomMutation
import com.nordavan.callin.ui.auth.AddNewDestinationBottomSheet
import com.nordavan.callin.ui.auth.platforms.ConnectPlatformsViewModel
import com.nordavan.callin.ui.room.live.LiveRoomViewModel
import com.nordavan.callin.util.Utility.StreamAction
import com.nordavan.callin.util.Utility.UserType
import com.nordavan.callin.util.collectAsStateLifecycleAware
import com.nordavan.callin.util.isRumble
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CreateRoomBottomSheet : HiltImagePickerBottomSheetDialogFragment() {

    /**
     * The create form state belongs to this sheet, while the live room and platform models are
     * shared with the hosting activity.
     */
    private val viewModel: CreateRoomViewModel by viewModels()
    private val liveRoomViewModel: LiveRoomViewModel by activityViewModels()
    private val connectPlatformsViewModel: ConnectPlatformsViewModel by activityViewModels()

    companion object {
        const val STREAM_ACTION = "stream_action"
        const val TEMPLATE_DATA = "template_data"

        const val CREATE_ROOM_ACTION = "create_room_action"
        const val ERROR = "error"

        fun newInstance(
            requestKey: String,
            streamAction: StreamAction,
            templateData: TemplateData? = null
        ): CreateRoomBottomSheet {
            // The "request_key" literal must stay the same as the one setResult reads; otherwise
            // no result is delivered.
            val args = bundleOf(
                "request_key" to requestKey,
                STREAM_ACTION to streamAction,
                TEMPLATE_DATA to templateData
            )

            return CreateRoomBottomSheet().apply {
                arguments = args
            }
        }

        fun showBottomSheet(
            fragmentManager: FragmentManager,
            requestKey: String,
            streamAction: StreamAction,
            templateData: TemplateData? = null,
            tag: String = "CreateRoomBottomSheet"
        ): CreateRoomBottomSheet {
            val newInstance = newInstance(
                requestKey,
                streamAction,
                templateData
            )

            // The instance is returned so callers can keep a handle on the sheet after it is
            // shown.
            newInstance.show(fragmentManager, tag)

            return newInstance
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val streamAction: StreamAction? = arguments?.getParcelable(STREAM_ACTION)
        // Editing prefills from the room held in the activity-scoped LiveRoomViewModel, and does
        // nothing if no room is loaded. A moderator also needs the host's platforms for that room.
        if (streamAction == StreamAction.STREAM_EDIT) {
            (liveRoomViewModel.liveRoomResponse.value.toData() as RoomItem?)?.let { room ->
                viewModel.setRoomData(room = room)
                if (liveRoomViewModel.userType.value == UserType.MODERATOR) {
                    liveRoomViewModel.hostPlatforms(room.id)
                }
            }
        } else {
            // The template's channel is matched against the Rumble channels already in memory. If
            // that list is not loaded yet, the template is applied with a null channel.
            arguments?.getParcelable<TemplateData>(TEMPLATE_DATA)?.let { templateData ->
                val rumbleChannel = connectPlatformsViewModel.rumbleChannelList.value.find { channel ->
                    channel.id == templateData.channelId
                }

                viewModel.setTemplateData(templateData, rumbleChannel)
            }

            // These lists are reloaded only for new rooms; editing relies on the room's own data.
            connectPlatformsViewModel.apply {
                platforms()
                rumbleChannels()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        return getBottomSheetComposeView {
            // Missing arguments fall back to STREAM_NOW, which matches the create path in
            // onCreate.
            val streamAction =
                arguments?.getParcelable<StreamAction>(STREAM_ACTION) ?: StreamAction.STREAM_NOW
            val templateId = arguments?.getParcelable<TemplateData>(TEMPLATE_DATA)?.id

            CreateRoomLayout(
                createRoomModel = viewModel,
                connectPlatformsModel = connectPlatformsViewModel,
                action = streamAction,
                templateId = templateId,
                launchImagePicker = ::LaunchImagePicker,
                showAddNewDestinationSheet = ::showAddNewDestinationSheet,
                showInfoSheet = ::ShowInfoSheet
            )
        }
    }

    @Composable
    private fun CreateRoomLayout(
        createRoomModel: CreateRoomViewModel,
        connectPlatformsModel: ConnectPlatformsViewModel,
        action: StreamAction,
        templateId: String?,
        launchImagePicker: () -> Unit,
        showAddNewDestinationSheet: () -> Unit,
        showInfoSheet: (title: String, msg: String) -> Unit,
    ) {

        val context = LocalContext.current
        val isDarkTheme = isSystemInDarkTheme()
        // Only editing depends on the live room's role; creating, premiering or scheduling is
        // always done as HOST. Until the flow emits, an edit is treated as MODERATOR.
        val userType = if (action == StreamAction.STREAM_EDIT) {
            liveRoomViewModel.userType.collectAsStateLifecycleAware(initial = UserType.MODERATOR).value
        } else {
            UserType.HOST
        }
        val primaryDestination = createRoomModel.primaryDestination.value
        val selectedPlatforms = createRoomModel.selectedPlatforms.value
        val connectedPlatforms = connectPlatformsModel.connectedPlatforms.value
        val connectedCustomRtmps = connectPlatformsModel.connectedCustomRtmps.value
        val rumbleChannels = connectPlatformsModel.rumbleChannelList.value
        val facebookPages = connectPlatformsModel.facebookPageList.value
        val hostPlatforms = liveRoomViewModel.hostPlatforms.value
        val streamSetting = createRoomModel.streamVisibilitySetting.value
        // A host sees icons for selected connected platforms and custom RTMP targets, plus every
        // Rumble platform whether selected or not. A moderator only sees the host's platforms that
        // are selected.
        val allDestinationsIcons: List<String> = if (userType == UserType.HOST) {
            connectedPlatforms.filter { selectedPlatforms.contains(it.id) || it.isRumble() }
                .map { it.icon } + connectedCustomRtmps.filter { selectedPlatforms.contains(it.id) }
                .map { it.icon }
        } else {
            hostPlatforms.filter { selectedPlatforms.contains(it.id) }.map { it.icon }
        }
        val createRoomResponse =
            createRoomModel.createRoomResponse.collectAsStateLifecycleAware(initial = Resource.Empty).value
        val updateRoomResponse =
            createRoomModel.updateRoomResponse.collectAsStateLifecycleAware(initial = Resource.Empty).value

        // Moderators see the host's platforms, so load them once the user type is known
        LaunchedEffect(key1 = userType) {
            if (userType == UserType.MODERATOR) {
                (liveRoomViewModel.liveRoomResponse.value.toData() as RoomItem?)?.let { room ->
                    liveRoomViewModel.hostPlatforms(room.id)
                }
            }
        }

        // Results are handled during composition, so each branch clears the response after
        // reporting it; otherwise every recomposition would report it again. setResult also
        // dismisses the sheet, so each outcome ends it.
        createRoomResponse.let { response ->
            if (response is Resource.Success) {
                val room = response.data as RoomItem
                liveRoomViewModel.setLiveRoomResponse(Resource.Success(room))
                // Premieres report their own success action so the caller can tell them from a
                // live room.
                if (room.isPremiere) {
                    setResult(CreateRoomActions.PREMIERE_VIDEO_SUCCESS)
                } else {
                    setResult(CreateRoomActions.CREATE_ROOM_SUCCESS)
                }
                createRoomModel.clearCreateRoomResponse()
            } else if (response is Resource.ErrorUIText) {
                setResult(CreateRoomActions.CREATE_ROOM_ERROR, errorUIText = response.uiText)
                createRoomModel.clearCreateRoomResponse()
            }
        }

        updateRoomResponse.let { response ->
            if (response is Resource.Success) {
                // Create returns a RoomItem and update returns UpdateRoomMutation.UpdateRoom, so
                // each goes to a different LiveRoomViewModel setter.
                val room = response.data as UpdateRoomMutation.UpdateRoom
                liveRoomViewModel.updateLiveRoomResponse(room)
                setResult(CreateRoomActions.EDIT_ROOM_SUCCESS)
                createRoomModel.clearUpdateRoomResponse()
            } else if (response is Resource.ErrorUIText) {
                setResult(CreateRoomActions.EDIT_ROOM_ERROR, errorUIText = response.uiText)
                createRoomModel.clearUpdateRoomResponse()
            }
        }

        BottomSheetLayout(
            onDismiss = {
                setResult(CreateRoomActions.DISMISS)
            },
            showBackButton = false,
            title = stringResource(
                id = when (action) {
                    StreamAction.STREAM_NOW -> R.string.stream_now
                    StreamAction.STREAM_PREMIERE -> R.string.premiere_video
                    StreamAction.STREAM_SCHEDULE -> R.string.schedule_a_stream
                    StreamAction.STREAM_EDIT -> R.string.stream_settings
                }
            ),
            isScrollable = true,
            contentPadding = PaddingValues(
                start = CallinTheme.dimensions.paddingLarge,
                top = CallinTheme.dimensions.paddingLarge,
                end = CallinTheme.dimensions.paddingLarge
            ),
        ) {
            createRoomContent(
                isEdit = action == StreamAction.STREAM_EDIT,
                userType = userType,
                createRoomModel = createRoomModel,
                action = action,
                launchImagePicker = launchImagePicker,
                templateId = templateId,
                isDarkMode = isDarkTheme,
                allDestinationsIcons = allDestinationsIcons,
                streamSetting = streamSetting,
                primaryDestination = primaryDestination,
                selectedPlatforms = selectedPlatforms,
                connectedPlatforms = connectedPlatforms,
                connectedCustomRtmps = connectedCustomRtmps,
                rumbleChannels = rumbleChannels,
                facebookPages = facebookPages,
                hostPlatformData = hostPlatforms,
                showAddNewDestinationSheet = showAddNewDestinationSheet,
                updateRoomResponse = updateRoomResponse,
                createRoomResponse = createRoomResponse,
                showInfoSheet = showInfoSheet,
                fm = childFragmentManager,
                context = context
            )
        }
    }

    private fun showAddNewDestinationSheet() {
        // A child fragment manager ties the destination sheet to this sheet's lifecycle.
        AddNewDestinationBottomSheet.showBottomSheet(
            fragmentManager = childFragmentManager, prevTag = "", true
        )
    }

    /**
     * A successful pick clears any earlier pick error.
     */
    override fun onImagePickerSuccess(uri: Uri) {
        super.onImagePickerSuccess(uri)
        viewModel.setImageUri(uri)
        viewModel.setImageUpdated(true)
        viewModel.setImagePickError(null)
    }

    /**
     * On a failed pick the URI, which may be null, is still stored and marked as updated, together
     * with the error text.
     */
    override fun onImagePickerError(uri: Uri?, error: String) {
        super.onImagePickerError(uri, error)
        viewModel.setImageUri(uri)
        viewModel.setImageUpdated(true)
        viewModel.setImagePickError(error)
    }

    /**
     * Back press or outside tap reports DISMISS like the in-sheet dismiss, so the caller always
     * gets a result.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        setResult(CreateRoomActions.DISMISS)
    }

    /**
     * The result is posted only when a request key was passed, but the sheet is always dismissed.
     */
    private fun setResult(action: CreateRoomActions, errorUIText: UIText? = null) {
        arguments?.getString("request_key")?.let { requestKey ->
            setFragmentResult(
                requestKey,
                bundleOf(
                    CREATE_ROOM_ACTION to action,
                    ERROR to errorUIText
                )
            )
        }

        dismiss()
    }
}

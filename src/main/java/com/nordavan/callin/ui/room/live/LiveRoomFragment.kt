package com.nordavan.callin.ui.room.live

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.media.projection.MediaProjectionManager
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.nordavan.callin.MainNavGraphDirections
import com.nordavan.callin.MainViewModel
import com.nordavan.callin.data.util.UIText
import com.nordavan.callin.models.RoomData
import com.nordavan.callin.ui.campaigns.CampaignActionsViewModel
import com.nordavan.callin.ui.campaigns.CampaignListBottomSheet
import com.nordavan.callin.ui.campaigns.active.ActiveCampaignBottomSheet
import com.nordavan.callin.ui.debugging.RoomInfoActions
import com.nordavan.callin.ui.debugging.RoomInfoBottomSheet
import com.nordavan.callin.ui.feedback.FeedbackViewModel
import com.nordavan.callin.ui.room.create.CreateRoomActions
import com.nordavan.callin.ui.room.create.CreateRoomBottomSheet
import com.nordavan.callin.ui.room.elements.media.SelectCanvasMediaBottomSheet
import com.nordavan.callin.ui.room.elements.text.SelectCanvasTextBottomSheet
import com.nordavan.callin.ui.room.live.callers.CallersBottomSheet
import com.nordavan.callin.ui.room.live.callers.CallersViewModel
import com.nordavan.callin.ui.room.live.chat.LiveChatBottomSheet
import com.nordavan.callin.ui.room.live.participants.ParticipantActionsViewModel
import com.nordavan.callin.ui.room.live.participants.ParticipantsBottomSheet
import com.nordavan.callin.ui.room.live.platforms.PlatformConnectionErrorActions
import com.nordavan.callin.ui.room.live.platforms.PlatformConnectionErrorBottomSheet
import com.nordavan.callin.ui.room.live.platforms.StartStreamConfirmationBottomSheet
import com.nordavan.callin.ui.room.live.platforms.StreamAdvanceSettingsBottomSheet
import com.nordavan.callin.ui.room.live.platforms.StreamStartingBottomSheet
import com.nordavan.callin.ui.room.live.roomoptions.LiveRoomOptionsActions
import com.nordavan.callin.ui.room.live.roomoptions.LiveRoomOptionsBottomSheet
import com.nordavan.callin.ui.room.live.stats.StatsBottomSheet
import com.nordavan.callin.ui.room.live.useroptions.EndRoomActions
import com.nordavan.callin.ui.room.live.useroptions.EndRoomBottomSheet
import com.nordavan.callin.ui.room.live.useroptions.EndStreamActions
import com.nordavan.callin.ui.room.live.useroptions.EndStreamBottomSheet
import com.nordavan.callin.ui.room.live.useroptions.KickUserBottomSheet
import com.nordavan.callin.ui.room.live.useroptions.LeaveRoomActions
import com.nordavan.callin.ui.room.live.useroptions.LeaveRoomBottomSheet
import com.nordavan.callin.ui.room.theme.SelectCanvasThemeBottomSheet
import com.nordavan.callin.ui.settings.SettingsViewModel
import com.nordavan.callin.util.Utility
import com.nordavan.callin.util.navigate
import com.nordavan.callin.util.setPreviousScreenPop
import com.nordavan.callin.util.viewLifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import io.livekit.android.room.track.CameraPosition
import io.livekit.android.room.track.LocalVideoTrack
import io.livekit.android.room.track.Track
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LiveRoomFragment : Hilt_LiveRoomFragment() {

    /**
     * Activity-scoped view models outlive this fragment, so popping it with MINIMIZE keeps the
     * room, the callers and the campaign state. Only settingsViewModel is recreated with each new
     * instance.
     */
    private val viewModel: LiveRoomViewModel by activityViewModels()
    private val campaignActionsViewModel: CampaignActionsViewModel by activityViewModels()
    private val participantActionsViewModel: ParticipantActionsViewModel by activityViewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    private val callersViewModel: CallersViewModel by activityViewModels()
    private val feedbackViewModel: FeedbackViewModel by activityViewModels()
    private val settingsViewModel: SettingsViewModel by viewModels()

    private val args: LiveRoomFragmentArgs by navArgs()

    /**
     * These strings are both the sheet resultKeys and the listener keys below, so each must match
     * on both sides.
     */
    private val liveRoomOptionsSheetKey = "live_room_options_sheet_key"
    private val editRoomSheetKey = "edit_room_sheet_key"
    private val roomInfoSheetKey = "room_info_sheet_key"
    private val leaveRoomSheetKey = "leave_room_sheet_key"
    private val endStreamSheetKey = "end_stream_sheet_key"
    private val endRoomSheetKey = "end_room_sheet_key"
    private val platformConnectionErrorSheetKey = "platform_connection_error_sheet_key"
    private val liveKitDisconnectedSheetKey = "live_ki_disconnected_sheet_key"

    /**
     * This is registered as a property initializer because launchers must be registered before the
     * fragment reaches STARTED. A cancelled consent or a result with no data starts nothing.
     */
    private val screenCaptureIntentLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                viewModel.startScreenCapture(result.data!!)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This flag tells the feedback flow the user is currently in a room.
        feedbackViewModel.userInRoom = true
        settingsViewModel.getNewJoinRequestSoundEnabled()

        // When the navigation argument asks for it, the screen that opened this one is dropped
        // from the back stack.
        if (args.popPreviousScreen) {
            setPreviousScreenPop()
        }

        // Only the Connected state skips this call, so coming back after MINIMIZE reuses the live
        // connection. Any other state calls connectLiveKit again.
        if (viewModel.liveKitConnectionState.value !is LiveKitState.Connected) {
            viewModel.connectLiveKit(requireActivity().applicationContext)
        }

        // Each listener is keyed by the resultKey passed to the sheet it opens, and every sheet is
        // added to childFragmentManager, so a key and its sheet must stay paired. Results set
        // while this fragment is below STARTED are held until it starts.
        childFragmentManager.setFragmentResultListener(
            liveRoomOptionsSheetKey,
            this
        ) { key, bundle ->
            val result =
                bundle.getSerializable("live_room_options_action") as LiveRoomOptionsActions?
            result?.let {
                when (it) {
                    LiveRoomOptionsActions.LEAVE_ROOM -> {
                        showLeaveRoomSheet()
                    }

                    LiveRoomOptionsActions.END_ROOM -> {
                        showEndRoomSheet()
                    }

                    LiveRoomOptionsActions.FLIP_CAMERA -> {
                        viewModel.room.value?.localParticipant
                            ?.getTrackPublication(Track.Source.CAMERA)
                            ?.track
                            ?.let { it as? LocalVideoTrack }
                            ?.let { track ->
                                val current = track.options.position
                                // This flips only between FRONT and BACK. Any other position is
                                // passed as null.
                                track.switchCamera(
                                    position =
                                        when (current) {
                                            CameraPosition.FRONT -> CameraPosition.BACK
                                            CameraPosition.BACK -> CameraPosition.FRONT
                                            else -> null
                                        }
                                )
                            }
                    }

                    LiveRoomOptionsActions.MINIMIZE -> {
                        // Popping the screen does not disconnect anything. Only leaveRoom and
                        // endRoom tear the room down.
                        findNavController().popBackStack()
                    }

                    LiveRoomOptionsActions.CANVAS_THEME -> {
                        showSelectCanvasTheme()
                    }

                    LiveRoomOptionsActions.STUDIO_TEXT -> {
                        showSelectStudioText()
                    }

                    LiveRoomOptionsActions.STUDIO_MEDIA -> {
                        showSelectStudioMedia()
                    }

                    LiveRoomOptionsActions.CAMPAIGNS -> {
                        showCampaignListSheet()
                    }

                    LiveRoomOptionsActions.START_SCREEN_SHARE -> {
                        // A detached fragment has no context, so the consent request is dropped.
                        requestMediaProjection(context ?: return@setFragmentResultListener)
                    }

                    LiveRoomOptionsActions.STOP_SCREEN_SHARE -> {
                        viewModel.stopScreenCapture()
                    }

                    LiveRoomOptionsActions.CALLERS -> {
                        showCallersSheet()
                    }

                    else -> {}
                }
            }
        }

        // The edit-room listener also receives results from the stream-starting sheet, which
        // shares this key.
        childFragmentManager.setFragmentResultListener(
            editRoomSheetKey,
            this
        ) { _, bundle ->

            val result =
                bundle.getSerializable("create_room_action") as CreateRoomActions?
            val error =
                bundle.getParcelable<Parcelable>(
                    "error",
                ) as? UIText
            result?.let {
                when (it) {
                    // Only the error outcome is acted on. Its UIText is handed to the view model,
                    // and a missing "error" parcel leaves the message unchanged.
                    CreateRoomActions.EDIT_ROOM_ERROR -> {
                        error?.let {
                            viewModel.errorUIText = error
                        }
                    }

                    else -> {}
                }
            }
        }

        // The copy action passes its text back in "copied_text".
        childFragmentManager.setFragmentResultListener(
            roomInfoSheetKey,
            this
        ) { key, bundle ->

            val result =
                bundle.getSerializable("room_info_action") as RoomInfoActions?

            val copiedText =
                bundle.getString(
                    "copied_text"
                )

            result?.let {
                when (it) {
                    // The copied text is shown as a success message. A missing string shows
                    // nothing.
                    RoomInfoActions.COPY_ACTION -> {
                        copiedText?.let {
                            viewModel.successUIText = UIText.DynamicString(copiedText)
                        }
                    }

                    else -> {}
                }
            }
        }

        // Confirming in the leave sheet runs the full leaveRoom path.
        childFragmentManager.setFragmentResultListener(
            leaveRoomSheetKey,
            this
        ) { _, bundle ->
            val result =
                bundle.getSerializable("leave_room_action") as LeaveRoomActions?
            result?.let {
                when (it) {
                    LeaveRoomActions.LEAVE_ROOM -> {
                       leaveRoom()
                    }

                    else -> {}
                }
            }
        }

        childFragmentManager.setFragmentResultListener(
            endStreamSheetKey,
            this
        ) { _, bundle ->
            val result =
                bundle.getSerializable("end_stream_action") as EndStreamActions?
            result?.let {
                when (it) {
                    EndStreamActions.END_STREAM -> {
                        // Without a liveRoomId the stream is not stopped and nothing is shown.
                        val roomId =
                            viewModel.liveRoomId ?: return@setFragmentResultListener
                        viewModel.stopStream(roomId)
                    }

                    else -> {}
                }
            }
        }

        // Confirming in the end-room sheet deletes the room through endRoom.
        childFragmentManager.setFragmentResultListener(
            endRoomSheetKey,
            this
        ) { _, bundle ->
            val result =
                bundle.getSerializable("end_room_action") as EndRoomActions?
            result?.let {
                when (it) {
                    EndRoomActions.END_ROOM -> {
                        endRoom()
                    }

                    else -> {}
                }
            }
        }

        childFragmentManager.setFragmentResultListener(
            platformConnectionErrorSheetKey,
            this
        ) { _, bundle ->
            val result =
                bundle.getSerializable("platform_connection_error_action") as PlatformConnectionErrorActions?
            result?.let {
                when (it) {
                    PlatformConnectionErrorActions.RECONNECT -> {

                    }

                    PlatformConnectionErrorActions.REMOVE_CONNECTION -> {

                    }

                    else -> {}
                }
            }
        }

        // This listener takes results from the LiveKit-disconnected sheet.
        childFragmentManager.setFragmentResultListener(
            liveKitDisconnectedSheetKey,
            this
        ) { _, bundle ->
            val result =
                bundle.getSerializable("live_kit_disconnected_action") as LiveKitDisconnectedActions?
            result?.let {
                when (it) {
                    LiveKitDisconnectedActions.LEAVE_ROOM -> {
                        leaveRoom()
                    }

                    else -> {}
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Every sheet callback handed to the screen opens on childFragmentManager, so the result
        // listeners registered in onCreate receive their results.
        return getFragmentComposeViewVariant {
            LiveRoomScreen(
                navController = findNavController(),
                viewModel = viewModel,

                campaignsViewModel = campaignActionsViewModel,
                viewModelParticipants = participantActionsViewModel,
                mainViewModel = mainViewModel,
                callersViewModel = callersViewModel,
                settingsViewModel = settingsViewModel,
                showLiveChatSheet = ::showLiveChatSheet,
                showLiveRoomOptionsSheet = ::showLiveRoomOptionsSheet,
                showActiveCampaignSheet = ::showActiveCampaignSheet,
                showStatsSheet = ::showStatsSheet,
                showRoomInfoSheet = ::showRoomInfoSheet,
                showEditRoomSheet = ::showEditRoomSheet,
                showEndStreamSheet = ::showEndStreamSheet,
                showStreamStartingSheet = ::showStreamStartingSheet,
                dismissStreamStartingSheet = ::dismissStreamStartingSheet,
                showStreamAdvanceSettingsSheet = ::showStreamAdvanceSettingsSheet,
                showPlatformConnectionErrorSheet = ::showPlatformConnectionErrorSheet,
                showKickUserSheet = ::showKickUserSheet,
                showStartStreamConfirmationSheet = ::showStartStreamConfirmationSheet,
                showLiveKitDisconnectedSheet = ::showLiveKitDisconnectedSheet,
                showParticipantsSheet = ::showParticipantsSheet,
                showLeaveRoomSheet = ::showLeaveRoomSheet,
                showEndRoomSheet = ::showEndRoomSheet,
                showCallersSheet = ::showCallersSheet,
            )
        }
    }

    internal fun showLiveChatSheet() {
        LiveChatBottomSheet.showBottomSheet(
            fragmentManager = childFragmentManager,
            tag = "",
        )
    }

    /**
     * Flip is always offered from this screen, and the chosen action returns on
     * liveRoomOptionsSheetKey.
     */
    internal fun showLiveRoomOptionsSheet(roomData: RoomData) {
        LiveRoomOptionsBottomSheet.showBottomSheet(
            fragmentManager = childFragmentManager,
            resultKey = liveRoomOptionsSheetKey,
            roomData = roomData,
            enableFlip = true,
        )
    }

    /**
     * If the sheet is already shown, its view's parent is the bottom-sheet container, so that
     * sheet is expanded instead of a second one being added.
     */
    internal fun showEditRoomSheet() {
        val editRoomSheet =
            childFragmentManager.findFragmentByTag(
                "EditRoomBottomSheet",
            )?.view?.parent

        if (editRoomSheet != null) {
            val behavior = BottomSheetBehavior.from(editRoomSheet as View)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            CreateRoomBottomSheet.showBottomSheet(
                fragmentManager = childFragmentManager,
                resultKey = editRoomSheetKey,
                action = Utility.StreamAction.STREAM_EDIT,
                sheetTag = "EditRoomBottomSheet",
            )
        }
    }

    internal fun showStatsSheet() {
        StatsBottomSheet.showBottomSheet(fragmentManager = childFragmentManager, tag = "")
    }

    private fun showSelectCanvasTheme() {
        SelectCanvasThemeBottomSheet.showBottomSheet(fragmentManager = childFragmentManager, tag = "")
    }

    private fun showSelectStudioText() {
        SelectCanvasTextBottomSheet.showBottomSheet(fragmentManager = childFragmentManager, tag = "")
    }

    private fun showSelectStudioMedia() {
        SelectCanvasMediaBottomSheet.showBottomSheet(fragmentManager = childFragmentManager, tag = "")
    }

    private fun showCampaignListSheet() {
        CampaignListBottomSheet.showBottomSheet(fragmentManager = childFragmentManager, tag = "")
    }

    internal fun showRoomInfoSheet() {
        // The result comes back on roomInfoSheetKey, which carries any copied text.
        RoomInfoBottomSheet.showBottomSheet(childFragmentManager, roomInfoSheetKey)
    }

    internal fun showKickUserSheet(
        participantIdentity: String,
        username: String,
        roomId: String,
    ) {
        // The kick sheet receives the identity, the display name and the room id. It reports no
        // result to this fragment.
        KickUserBottomSheet.showBottomSheet(
            fragmentManager = childFragmentManager,
            tag = "",
            roomId = roomId,
            participantIdentity = participantIdentity,
            username = username,
        )
    }

    internal fun showLeaveRoomSheet() {
        LeaveRoomBottomSheet.showBottomSheet(childFragmentManager, leaveRoomSheetKey)
    }

    internal fun showEndStreamSheet() {
        EndStreamBottomSheet.showBottomSheet(childFragmentManager, endStreamSheetKey)
    }

    internal fun showEndRoomSheet() {
        EndRoomBottomSheet.showBottomSheet(childFragmentManager, endRoomSheetKey)
    }

    internal fun showPlatformConnectionErrorSheet() {
        // The tag check means repeated calls leave at most one error sheet.
        if (childFragmentManager.findFragmentByTag(
                "PlatformConnectionErrorBottomSheet"
            ) == null) {
            PlatformConnectionErrorBottomSheet.showBottomSheet(
                fragmentManager = childFragmentManager,
                resultKey = platformConnectionErrorSheetKey,
                tag = "PlatformConnectionErrorBottomSheet",
            )
        }
    }

    internal fun showStreamAdvanceSettingsSheet() {
        StreamAdvanceSettingsBottomSheet.showBottomSheet(childFragmentManager, "")
    }

    internal fun showParticipantsSheet() {
        // The new-request flag and banner are cleared before the sheet opens, since opening it
        // counts as seeing the requests.
        viewModel.newJoinRequestReceived = false
        viewModel.hideNewJoinRequestBanner = true
        ParticipantsBottomSheet.showBottomSheet(childFragmentManager,"")
    }

    private fun showCallersSheet() {
        CallersBottomSheet.showBottomSheet(childFragmentManager, "")
    }

    internal fun showStartStreamConfirmationSheet() {
        StartStreamConfirmationBottomSheet.showBottomSheet(childFragmentManager, "")
    }

    internal fun showStreamStartingSheet() {
        // The tag check means repeated calls leave at most one sheet. dismissStreamStartingSheet
        // finds it by the same tag.
        if (childFragmentManager.findFragmentByTag(
                "StreamStartingBottomSheet",
            ) == null) {
            // This sheet reports on editRoomSheetKey, so its results reach the edit-room listener
            // and must use the "create_room_action" and "error" bundle keys.
            StreamStartingBottomSheet.showBottomSheet(
                fragmentManager = childFragmentManager,
                resultKey = editRoomSheetKey,
                sheetTag = "StreamStartingBottomSheet"
            )
        }
    }

    internal fun dismissStreamStartingSheet(){
        val streamStartingBottomSheetDialog =
            childFragmentManager.findFragmentByTag("StreamStartingBottomSheet")
                as BottomSheetDialogFragment?
        streamStartingBottomSheetDialog?.dismiss()
    }

    internal fun showLiveKitDisconnectedSheet() {
        // The tag check means repeated calls leave at most one disconnected sheet. Leaving from it
        // goes through the same leaveRoom path as the leave sheet.
        if (childFragmentManager.findFragmentByTag(
                "LiveKitDisconnectedBottomSheet"
            ) == null) {
            LiveKitDisconnectedBottomSheet.showBottomSheet(
                fragmentManager = childFragmentManager,
                resultKey = liveKitDisconnectedSheetKey,
                tag = "LiveKitDisconnectedBottomSheet"
            )
        }
    }

    internal fun showActiveCampaignSheet(){
        ActiveCampaignBottomSheet.showBottomSheet(childFragmentManager, "")
    }

    /**
     * This opens the system screen-capture consent screen. The outcome arrives in
     * screenCaptureIntentLauncher, not here.
     */
    private fun requestMediaProjection(context: Context) {
        val mediaProjectionManager =
            context.getSystemService(
                Context.MEDIA_PROJECTION_SERVICE
            ) as MediaProjectionManager
        screenCaptureIntentLauncher.launch(
            mediaProjectionManager.createScreenCaptureIntent(),
        )
    }

    /**
     * If the activity is gone, the disconnect is skipped, but callers are still cleared and
     * navigation still runs.
     */
    private fun leaveRoom() {
        activity?.applicationContext?.let { appContext ->
            viewModel.disconnectLiveKitRoom(
                context = appContext,
                isCurrentUserBroadcaster = true,
            )
        }
        // Callers are cleared before navigating, so no callers from this room are left once it is
        // gone.
        callersViewModel.onRoomEnd()
        // This always goes to the login destination, whether or not the disconnect ran.
        navigate(MainNavGraphDirections.actionGlobalLoginFragment())
    }

    /**
     * With no liveRoomId, or no activity, nothing is deleted. This method does not navigate.
     */
    private fun endRoom() {
        val roomId =
            viewModel.liveRoomId ?: return
        activity?.applicationContext?.let { appContext ->
            viewModel.deleteRoom(
                appContext,
                roomId
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // The setting is read once with first() on each resume. Rotation follows the sensor only
        // while this screen is resumed, and only under PORTRAIT_LANDSCAPE_IN_ROOM_ONLY.
        viewLifecycleScope().launch {
            if (viewModel.preferences.orientationSetting.first() ==
                Utility.ORIENTATION_SETTING.PORTRAIT_LANDSCAPE_IN_ROOM_ONLY
            ) {
                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Under the same setting, leaving the screen locks the activity back to portrait, so
        // rotation stays limited to the room.
        viewLifecycleScope().launch {
            if (viewModel.preferences.orientationSetting.first() ==
                Utility.ORIENTATION_SETTING.PORTRAIT_LANDSCAPE_IN_ROOM_ONLY
            ) {
                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }
}

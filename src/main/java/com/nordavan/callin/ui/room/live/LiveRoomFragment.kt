/*
 * Runs the live room screen. The fragment and `LiveRoomScreen` split the work this way: `onCreate`
 * connects LiveKit if needed and registers one fragment-result listener per request key. The
 * `show…Sheet` methods open child bottom sheets with those same keys, so each sheet's chosen
 * action comes back to the matching listener and becomes a view model call, a navigation or
 * another sheet. `onCreateView` hands the activity-scoped view models and these sheet methods to
 * `LiveRoomScreen`. `LiveRoomScreen` reads view model state, derives the canvas items to show, and
 * reacts to LiveKit disconnects and room deletion. It also writes mic and camera state back into
 * the view model and draws a countdown overlay.
 */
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
import androidx.activity.compose.BackHandler
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.nordavan.callin.MainNavGraphDirections
import com.nordavan.callin.MainViewModel
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.ScaffoldLayout
import com.nordavan.callin.compose.common.images.CircularThumbnail
import com.nordavan.callin.compose.common.snackbar.ShowErrorSnackbar
import com.nordavan.callin.compose.common.snackbar.ShowHelperSnackbar
import com.nordavan.callin.compose.common.snackbar.ShowInfoSnackbar
import com.nordavan.callin.compose.common.snackbar.ShowSuccessSnackbar
import com.nordavan.callin.compose.common.snackbar.SnackBarInfo
import com.nordavan.callin.compose.common.snackbar.SnackbarHost
import com.nordavan.callin.compose.common.snackbar.SnackbarType
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.util.UIText
import com.nordavan.callin.models.RoomData
import com.nordavan.callin.type.PlatformStreamStatus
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
import com.nordavan.callin.util.collectAsStateLifecycleAware
import com.nordavan.callin.util.navigate
import com.nordavan.callin.util.setPreviousScreenPop
import com.nordavan.callin.util.viewLifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import io.livekit.android.events.DisconnectReason
import io.livekit.android.room.participant.LocalParticipant
import io.livekit.android.room.track.CameraPosition
import io.livekit.android.room.track.LocalVideoTrack
import io.livekit.android.room.track.Track
import io.livekit.android.room.track.VideoTrack
import io.livekit.android.util.flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Hilt injects this fragment. Every view model except `settingsViewModel` is obtained with
 * `activityViewModels`, so each instance belongs to the activity and is shared with any other
 * fragment there that asks for the same type. Room state therefore outlives this fragment, for
 * example after MINIMIZE pops it off the back stack.
 */
@AndroidEntryPoint
class LiveRoomFragment : Hilt_LiveRoomFragment() {

    /**
     * Because this view model is activity-scoped, its `liveKitConnectionState` survives the
     * fragment being recreated, which is what lets `onCreate` skip reconnecting.
     */
    private val viewModel: LiveRoomViewModel by activityViewModels()
    private val campaignActionsViewModel: CampaignActionsViewModel by activityViewModels()
    private val participantActionsViewModel: ParticipantActionsViewModel by activityViewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    private val callersViewModel: CallersViewModel by activityViewModels()
    private val feedbackViewModel: FeedbackViewModel by activityViewModels()
    /**
     * Unlike the others, this view model is scoped to the fragment, so each new `LiveRoomFragment`
     * gets a fresh instance and must reload the setting in `onCreate`.
     */
    private val settingsViewModel: SettingsViewModel by viewModels()

    /**
     * Navigation arguments for this destination; only `popPreviousScreen` is read here.
     */
    private val args: LiveRoomFragmentArgs by navArgs()

    /**
     * Each request key is used twice: once by a `show…Sheet` method when it opens a sheet, and
     * once by the `onCreate` listener that reads that sheet's result bundle. Both sides refer to
     * the same field, so a key must be changed here and not inlined in one place only.
     */
    private val liveRoomOptionsSheetKey = "live_room_options_sheet_key"
    private val editRoomSheetKey = "edit_room_sheet_key"
    private val roomInfoSheetKey = "room_info_sheet_key"
    private val leaveRoomSheetKey = "leave_room_sheet_key"
    private val endStreamSheetKey = "end_stream_sheet_key"
    private val endRoomSheetKey = "end_room_sheet_key"
    private val platformConnectionErrorSheetKey = "platform_connection_error_sheet_key"
    /**
     * Pairs `showLiveKitDisconnectedSheet` with the listener that reacts to that sheet's
     * LEAVE_ROOM action.
     */
    private val liveKitDisconnectedSheetKey = "live_ki_disconnected_sheet_key"

    /**
     * Registered as a property initializer so that registration happens while the fragment is
     * constructed, before it reaches STARTED. That is a requirement of the Activity Result API.
     */
    private val screenCaptureIntentLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                // Forwarded only when the user granted capture and the result carries the
                // permission intent; a cancel or denial leaves screen sharing off without any
                // message.
                viewModel.startScreenCapture(result.data!!)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Marks the user as inside a room for the feedback view model.
        feedbackViewModel.setUserInRoom(true)
        // Asks the fragment-scoped settings view model to load the join-request sound preference;
        // that view model is later handed to `JoinRequestEffect` through `LiveRoomScreen`.
        settingsViewModel.getNewJoinRequestSoundEnabled()

        // When the navigation argument asks for it, the previous destination is popped as well.
        if (args.popPreviousScreen) {
            setPreviousScreenPop()
        }

        // Any state other than Connected, including Disconnected or FailedToConnect, starts a new
        // connection. It is passed the application context rather than the activity.
        if (viewModel.liveKitConnectionState.value !is LiveKitState.Connected) {
            viewModel.connectLiveKit(requireActivity().applicationContext)
        }

        // Listeners are bound to this fragment's lifecycle, so results are delivered only while it
        // is at least STARTED and the listeners are cleared when it is destroyed. A missing or
        // null action in the bundle is ignored by the `let` below.
        childFragmentManager.setFragmentResultListener(
            liveRoomOptionsSheetKey,
            this
        ) { key, bundle ->
            val result =
                bundle.getSerializable("live_room_options_action") as LiveRoomOptionsActions?
            result?.let {
                // Each options-sheet action maps to one step. The sheet-opening actions reuse the
                // same `show…` methods the composable calls, so a sheet opened from here behaves
                // exactly like one opened from the screen.
                when (it) {
                    LiveRoomOptionsActions.LEAVE_ROOM -> {
                        showLeaveRoomSheet()
                    }

                    LiveRoomOptionsActions.END_ROOM -> {
                        showEndRoomSheet()
                    }

                    // Works only when the local participant has a camera publication whose track
                    // is a `LocalVideoTrack`; with no room, no publication or another track type,
                    // nothing happens.
                    LiveRoomOptionsActions.FLIP_CAMERA -> {
                        viewModel.room.value?.localParticipant
                            ?.getTrackPublication(Track.Source.CAMERA)
                            ?.track
                            ?.let { it as? LocalVideoTrack }
                            ?.let { track ->
                                val current = track.options.position
                                // Toggles the lens: FRONT becomes BACK and BACK becomes FRONT. Any
                                // other current position passes null to `switchCamera`.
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

                    // Only this fragment is popped; the activity-scoped `viewModel` keeps the
                    // LiveKit room, so the call continues in the background.
                    LiveRoomOptionsActions.MINIMIZE -> {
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
                        // If the fragment is detached, `context` is null and the listener returns
                        // without asking for screen capture.
                        requestMediaProjection(context ?: return@setFragmentResultListener)
                    }

                    LiveRoomOptionsActions.STOP_SCREEN_SHARE -> {
                        // Stopping needs no system consent, unlike starting, which goes through
                        // `requestMediaProjection`.
                        viewModel.stopScreenCapture()
                    }

                    LiveRoomOptionsActions.CALLERS -> {
                        showCallersSheet()
                    }

                    else -> {}
                }
            }
        }

        // `StreamStartingBottomSheet` is opened with this same key (see
        // `showStreamStartingSheet`), so its results also arrive here. Only EDIT_ROOM_ERROR is
        // acted on.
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
                    CreateRoomActions.EDIT_ROOM_ERROR -> {
                        error?.let {
                            // Setting the error text makes the `ShowErrorSnackbar` bound to
                            // `viewModel.errorUIText` display it.
                            viewModel.setErrorUIText(error)
                        }
                    }

                    else -> {}
                }
            }
        }

        // The room info sheet returns the action and, for a copy, the text it copied.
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
                    RoomInfoActions.COPY_ACTION -> {
                        copiedText?.let {
                            // The copied text itself becomes the success message, shown through
                            // the `ShowSuccessSnackbar` in `LiveRoomScreen`. A COPY_ACTION without
                            // text shows nothing.
                            viewModel.setSuccessUIText(UIText.DynamicString(copiedText))
                        }
                    }

                    else -> {}
                }
            }
        }

        childFragmentManager.setFragmentResultListener(
            leaveRoomSheetKey,
            this
        ) { _, bundle ->
            val result =
                bundle.getSerializable("leave_room_action") as LeaveRoomActions?
            result?.let {
                when (it) {
                    LeaveRoomActions.LEAVE_ROOM -> {
                       // Confirmed leave: the same path as leaving after a LiveKit disconnect.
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
                        val roomId =
                            viewModel.liveRoomId ?: return@setFragmentResultListener
                        // Without a `liveRoomId` the listener returns and no stop request is sent.
                        viewModel.stopStream(roomId)
                    }

                    else -> {}
                }
            }
        }

        childFragmentManager.setFragmentResultListener(
            endRoomSheetKey,
            this
        ) { _, bundle ->
            val result =
                bundle.getSerializable("end_room_action") as EndRoomActions?
            result?.let {
                when (it) {
                    EndRoomActions.END_ROOM -> {
                        // `endRoom` sends the delete request; the navigation happens only later,
                        // when `LiveRoomScreen` sees a successful `deleteRoomResponse`.
                        endRoom()
                    }

                    else -> {}
                }
            }
        }

        // Reads the action chosen in the platform connection error sheet, which opens with this
        // key.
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

        // The disconnected sheet can be opened either for an unexpected disconnect reason or for
        // FailedToConnect; either way, LEAVE_ROOM leads to `leaveRoom`.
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
        // The base call's returned view is discarded; the fragment's view is the compose view
        // built below.
        super.onCreateView(inflater, container, savedInstanceState)
        return getFragmentComposeViewVariant {
            // The sheet methods are passed as function references, so the composable opens sheets
            // only through these fragment methods on `childFragmentManager` and never holds the
            // fragment manager itself.
            LiveRoomScreen(
                navController = findNavController(),
                viewModel = viewModel,

                campaignActionsViewModel = campaignActionsViewModel,
                participantActionsViewModel = participantActionsViewModel,
                mainViewModel = mainViewModel,
                callersViewModel = callersViewModel,
                settingsViewModel = settingsViewModel,
                setPreviousScreenRefresh = PreviousScreenRefreshAction(this@LiveRoomFragment),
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
                showPlatformErrorSheet = ::showPlatformConnectionErrorSheet,
                showKickUserSheet = ::showKickUserSheet,
                showStartStreamConfirmationSheet = ::showStartStreamConfirmationSheet,
                showLiveKitDisconnectedSheet = ::showLiveKitDisconnectedSheet,
                showParticipantsSheet = ::showParticipantsSheet,
                showLeaveRoomSheet = ::showLeaveRoomSheet,
                showEndRoomSheet = ::showEndRoomSheet,
            )
        }
    }

    internal fun showLiveChatSheet() {
        // The chat sheet is opened without a request key that any listener in `onCreate` handles.
        LiveChatBottomSheet.showBottomSheet(
            fragmentManager = childFragmentManager,
            requestKey = "",
            tag = "",
        )
    }

    internal fun showLiveRoomOptionsSheet(roomData: RoomData) {
        // `showStudioOptions` is always true from this screen, and the sheet's choices come back
        // to the `liveRoomOptionsSheetKey` listener.
        LiveRoomOptionsBottomSheet.showBottomSheet(
            fragmentManager = childFragmentManager,
            requestKey = liveRoomOptionsSheetKey,
            roomData = roomData,
            showStudioOptions = true,
        )
    }

    /**
     * Re-expands an edit sheet that is already showing instead of stacking a second one.
     */
    internal fun showEditRoomSheet() {
        // The tag lookup returns the dialog fragment; its view's parent is the container that
        // carries the `BottomSheetBehavior`. If the fragment exists but has no view yet, the
        // parent is null and a new sheet is shown.
        val editRoomSheet =
            childFragmentManager.findFragmentByTag(
                "EditRoomBottomSheet",
            )?.view?.parent

        if (editRoomSheet != null) {
            // `BottomSheetBehavior.from` throws if that parent's layout params do not hold a
            // `BottomSheetBehavior`.
            val behavior = BottomSheetBehavior.from(editRoomSheet as View)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            // The tag given here is the one the lookup above searches for, so both strings must
            // stay equal.
            CreateRoomBottomSheet.showBottomSheet(
                fragmentManager = childFragmentManager,
                requestKey = editRoomSheetKey,
                streamAction = Utility.StreamAction.STREAM_EDIT,
                tag = "EditRoomBottomSheet",
            )
        }
    }

    internal fun showStatsSheet() {
        // Stats are display-only, and no listener in `onCreate` reads a result from this sheet.
        StatsBottomSheet.showBottomSheet(fragmentManager = childFragmentManager, requestKey = "", tag = "")
    }

    private fun showSelectCanvasTheme() {
        // The theme, text and media sheets are opened only from the options-sheet listener, which
        // is why these three methods are private rather than passed to the composable.
        SelectCanvasThemeBottomSheet.showBottomSheet(parentFragmentManager = childFragmentManager, requestKey = "", tag = "")
    }

    private fun showSelectStudioText() {
        SelectCanvasTextBottomSheet.showBottomSheet(fragmentManager = childFragmentManager, requestKey = "", tag = "")
    }

    private fun showSelectStudioMedia() {
        SelectCanvasMediaBottomSheet.showBottomSheet(fragmentManager = childFragmentManager, requestKey = "", tag = "")
    }

    private fun showCampaignListSheet() {
        // The campaign list is opened from the options sheet's CAMPAIGNS action.
        CampaignListBottomSheet.showBottomSheet(fragmentManager = childFragmentManager, tag = "")
    }

    internal fun showRoomInfoSheet() {
        // Results come back to the listener that turns a COPY_ACTION into a success snackbar.
        RoomInfoBottomSheet.showBottomSheet(childFragmentManager, roomInfoSheetKey)
    }

    internal fun showKickUserSheet(
        participantIdentity: String,
        username: String,
        roomId: String,
    ) {
        // Arguments are passed by name, so their order here does not have to match the order of
        // the composable's callback parameters.
        KickUserBottomSheet.showBottomSheet(
            fragmentManager = childFragmentManager,
            requestKey = "",
            tag = "",
            roomId = roomId,
            participantIdentity = participantIdentity,
            username = username,
        )
    }

    internal fun showLeaveRoomSheet() {
        // Reached from the options sheet's LEAVE_ROOM action and from the non-host back handler.
        LeaveRoomBottomSheet.showBottomSheet(childFragmentManager, leaveRoomSheetKey)
    }

    internal fun showEndStreamSheet() {
        EndStreamBottomSheet.showBottomSheet(childFragmentManager, endStreamSheetKey)
    }

    internal fun showEndRoomSheet() {
        EndRoomBottomSheet.showBottomSheet(childFragmentManager, endRoomSheetKey)
    }

    internal fun showPlatformConnectionErrorSheet() {
        // The composable can call this again whenever `platformErrors` or `streamStatus` change;
        // the tag check keeps at most one error sheet open.
        if (childFragmentManager.findFragmentByTag(
                "PlatformConnectionErrorBottomSheet"
            ) == null) {
            PlatformConnectionErrorBottomSheet.showBottomSheet(
                fragmentManager = childFragmentManager,
                requestKey = platformConnectionErrorSheetKey,
                tag = "PlatformConnectionErrorBottomSheet",
            )
        }
    }

    internal fun showStreamAdvanceSettingsSheet() {
        // The advanced stream settings sheet returns no result that this fragment reads.
        StreamAdvanceSettingsBottomSheet.showBottomSheet(childFragmentManager, "")
    }

    /**
     * Before opening, it clears the new-request flag and asks for the banner to be hidden;
     * `LiveRoomScreen` reacts to the hide flag by dismissing the custom join-request snackbar and
     * then resetting the flag.
     */
    internal fun showParticipantsSheet() {
        viewModel.setNewJoinRequestReceived(false)
        viewModel.setHideNewJoinRequestBanner(true)
        ParticipantsBottomSheet.showBottomSheet(childFragmentManager,"")
    }

    private fun showCallersSheet() {
        // Reached only from the options sheet's CALLERS action.
        CallersBottomSheet.showBottomSheet(childFragmentManager, "")
    }

    internal fun showStartStreamConfirmationSheet() {
        // Confirmation of stream start happens inside this sheet; nothing here listens for its
        // result.
        StartStreamConfirmationBottomSheet.showBottomSheet(childFragmentManager, "")
    }

    /**
     * Driven by `viewModel.showStreamStartingSheet` through a `LaunchedEffect`; the tag check
     * keeps a repeated `true` from opening a second sheet.
     */
    internal fun showStreamStartingSheet() {
        if (childFragmentManager.findFragmentByTag(
                "StreamStartingBottomSheet",
            ) == null) {
            StreamStartingBottomSheet.showBottomSheet(
                fragmentManager = childFragmentManager,
                requestKey = editRoomSheetKey,
                tag = "StreamStartingBottomSheet"
            )
        }
    }

    /**
     * A no-op when the sheet is not showing. A fragment with that tag that is not a
     * `BottomSheetDialogFragment` would throw `ClassCastException` at the cast.
     */
    internal fun dismissStreamStartingSheet(){
        val streamStartingBottomSheetDialog =
            childFragmentManager.findFragmentByTag("StreamStartingBottomSheet")
                as BottomSheetDialogFragment?
        streamStartingBottomSheetDialog?.dismiss()
    }

    /**
     * `LiveRoomScreen` calls this during composition on every recomposition while the state is
     * Disconnected or FailedToConnect, so the tag check is what keeps one sheet on screen.
     */
    internal fun showLiveKitDisconnectedSheet() {
        if (childFragmentManager.findFragmentByTag(
                "LiveKitDisconnectedBottomSheet"
            ) == null) {
            LiveKitDisconnectedBottomSheet.showBottomSheet(
                fragmentManager = childFragmentManager,
                requestKey = liveKitDisconnectedSheetKey,
                tag = "LiveKitDisconnectedBottomSheet"
            )
        }
    }

    internal fun showActiveCampaignSheet(){
        // Opened from the content area's active-campaign element.
        ActiveCampaignBottomSheet.showBottomSheet(childFragmentManager, "")
    }

    /**
     * `createScreenCaptureIntent` opens the system consent screen; the outcome arrives in
     * `screenCaptureIntentLauncher`, which starts capture only on RESULT_OK with data.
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

    private fun leaveRoom() {
        // The LiveKit disconnect is skipped if the fragment is detached, but the callers cleanup
        // and the navigation below still run.
        activity?.applicationContext?.let { appContext ->
            viewModel.disconnectLiveKitRoom(
                applicationContext = appContext,
            )
        }
        callersViewModel.onRoomEnd()
        // Leaving always goes to the global login destination, not back to the previous screen.
        navigate(MainNavGraphDirections.actionGlobalLoginFragment())
    }

    /**
     * Ending a room does not navigate here; `LiveRoomScreen` pops the back stack once
     * `deleteRoomResponse` becomes Success.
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

    /**
     * Reads only the current orientation setting (`first()` suspends, hence the coroutine). With
     * PORTRAIT_LANDSCAPE_IN_ROOM_ONLY the sensor may rotate the screen while the room is in front;
     * other settings leave the orientation as it is.
     */
    override fun onResume() {
        super.onResume()
        viewLifecycleScope().launch {
            if (viewModel.preferences.orientationSetting.first() ==
                Utility.ORIENTATION_SETTING.PORTRAIT_LANDSCAPE_IN_ROOM_ONLY
            ) {
                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
            }
        }
    }

    /**
     * The mirror of `onResume`: under the same setting, orientation is locked back to portrait
     * whenever the room screen is paused, so rotation is allowed only while this screen is
     * resumed.
     */
    override fun onPause() {
        super.onPause()
        viewLifecycleScope().launch {
            if (viewModel.preferences.orientationSetting.first() ==
                Utility.ORIENTATION_SETTING.PORTRAIT_LANDSCAPE_IN_ROOM_ONLY
            ) {
                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }
}

/**
 * Stateless apart from remembered values: it reads view model state, turns room and canvas data
 * into plain lists and flags, runs effects that open or close sheets, and lays out the toolbar and
 * content. All fragment work goes through the callbacks.
 */
@Composable
private fun LiveRoomScreen(
    navController: NavController,
    viewModel: LiveRoomViewModel,
    campaignActionsViewModel: CampaignActionsViewModel,
    participantActionsViewModel: ParticipantActionsViewModel,
    mainViewModel: MainViewModel,
    callersViewModel: CallersViewModel,
    settingsViewModel: SettingsViewModel,
    setPreviousScreenRefresh: () -> Unit,
    showLiveChatSheet: () -> Unit,
    showLiveRoomOptionsSheet: (roomData: RoomData) -> Unit,
    showStatsSheet: () -> Unit,
    showRoomInfoSheet: () -> Unit,
    showKickUserSheet: (token: String, userId: String, displayName: String) -> Unit,
    showLeaveRoomSheet: () -> Unit,
    showEndStreamSheet: () -> Unit,
    showEndRoomSheet: () -> Unit,
    showStreamAdvanceSettingsSheet: () -> Unit,
    showEditRoomSheet: () -> Unit,
    showParticipantsSheet: () -> Unit,
    showPlatformErrorSheet: () -> Unit,
    showStartStreamConfirmationSheet: () -> Unit,
    showStreamStartingSheet: () -> Unit,
    dismissStreamStartingSheet: () -> Unit,
    showLiveKitDisconnectedSheet: () -> Unit,
    showActiveCampaignSheet: () -> Unit
) {

    // A single snackbar host serves the join-request, error, success, helper and info snackbars,
    // so they queue behind one another.
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current

    // Stream state
    val participants = viewModel.participantList.value
    // Join requests are passed to the join-request effect and to the content area.
    val joinRequests = viewModel.joinRequests.value
    val newJoinRequestReceived = viewModel.newJoinRequestReceived.value
    val hideNewJoinRequestBanner = viewModel.hideNewJoinRequestBanner.value
    // Until the flow emits, the user is treated as a PARTICIPANT, so the back handler below is
    // briefly installed for hosts too.
    val userType = viewModel.userType.collectAsStateLifecycleAware(
        initial = Utility.UserType.PARTICIPANT
    ).value

    // For anyone who is not a host, back opens the leave confirmation instead of leaving; hosts
    // keep the default back behaviour.
    if (userType != Utility.UserType.HOST) {
        BackHandler {
            showLeaveRoomSheet()
        }
    }
    // A positive value shows the countdown overlay drawn after the scaffold.
    val streamCountdown = viewModel.streamCountdown.value.toInt()

    // The snackbar host renders every snackbar through `JoinRequestsSnackbarContent`, which
    // receives the current participants and can open the participants sheet.
    ScaffoldLayout(
        snackbarHost = {
            SnackbarHost(snackbarHostState) { snackBarInfo ->
                JoinRequestsSnackbarContent(
                    participants = participants,
                    snackbarHostState = snackbarHostState,
                    viewModel = viewModel,
                    showParticipantsSheet = showParticipantsSheet
                )(snackBarInfo)
            }
        },
        content = { paddingValues ->
            val liveRoomData = viewModel.liveRoomResponse.value.toData()
            val room = viewModel.room.value
            val liveKitState = viewModel.liveKitConnectionState.collectAsStateLifecycleAware(
                initial = LiveKitState.NotConnected
            ).value

            val localParticipant = remember(participants, room) {
                // Prefers a `LocalParticipant` found in the participant list and falls back to the
                // room's own. It is recomputed only when `participants` or `room` change, and it
                // is null when neither is available.
                participants.firstOrNull { it is LocalParticipant } as LocalParticipant? ?: room?.localParticipant
            }
            val lastRoomEvent = viewModel.lastRoomEvent.collectAsStateLifecycleAware(
                initial = false
            ).value
            val participantWithScreenSharing = viewModel.participantWithScreenSharing.value
            val callerParticipant = viewModel.callerParticipant.value

            // Recounted whenever a new room event arrives
            val cameraCount = remember(lastRoomEvent) {
                // Keyed only on `lastRoomEvent`, so a change in `participants` with no new room
                // event keeps the old count.
                participants.count { it.isCameraEnabled() }
            }
            val canvasLayout = viewModel.canvasLayout.value
            val renderedCanvasLayout = viewModel.renderedCanvasLayout.value
            val roomCanvasItem = liveRoomData?.canvas?.fragments?.canvasItem
            val pinnedChatMessageId = roomCanvasItem?.chatMessagePinned
            val liveChatEvents = viewModel.liveChatEvents.value
            val liveChatPaymentEvents = viewModel.liveChatPaymentEvents.value
            val canvasThemeItem = roomCanvasItem?.themeActive?.fragments?.roomCanvasThemeItem?.theme?.fragments?.canvasThemeItem
            val canvasTextTimerMap = viewModel.canvasTextTimerMap.value
            val canvasMediaTimerMap = viewModel.canvasMediaTimerMap.value
            val activeTextItems = roomCanvasItem?.textActive
                ?.map { it.fragments.roomCanvasTextItem }
                ?.filter {
                    // Untimed text items are always shown; timed ones only while their countdown
                    // in `canvasTextTimerMap` is above zero.
                    val canvasText = it.text.fragments.canvasTextItem
                    val timer = canvasTextTimerMap[it.id]
                    // Example: an item with `durationSec` 10 and timer 4 stays; with timer 0, or
                    // no timer entry for its id yet, it is hidden.
                    if (canvasText.durationSec == null) true else timer != null && timer > 0L
                }
                ?: emptyList()
            val activeMediaImageItems = roomCanvasItem?.mediaImageActive
                ?.map { it.fragments.roomCanvasMediaImageItem }
                ?.filter {
                    // Image items use the same rule, with timers taken from `canvasMediaTimerMap`.
                    val canvasMediaImage = it.media.fragments.canvasMediaImageItem
                    val timer = canvasMediaTimerMap[it.id]
                    // An image with no duration is always shown; a timed image is shown only while
                    // its timer is present and above zero.
                    if (canvasMediaImage.durationSec == null) true else timer != null && timer > 0L
                }
                ?: emptyList()
            val activeMediaVideoItem = roomCanvasItem?.mediaVideoActive?.fragments?.roomCanvasMediaVideoItem
            val platformStreams = liveRoomData?.platforms?.map{ it.fragments.platformStreamItem }
            val platformErrors = platformStreams?.filter { it.status == PlatformStreamStatus.ERROR }

            val streamStatus = viewModel.streamStatus.value
            val isMicEnabled = viewModel.micEnabled.value
            val isCameraEnabled = viewModel.cameraEnabled.value

            val deleteRoomResponse = viewModel.deleteRoomResponse.collectAsStateLifecycleAware(
                initial = Resource.Empty
            ).value

            @Suppress("LocalVariableName")
            val LiveChatShowNewMessageIndicator = viewModel.showNewMessageIndicator.value

            val showSelectedLayoutMissingMessage = viewModel.showSelectedLayoutMissingMessage.value

            val showStreamStarting = viewModel.showStreamStartingSheet.collectAsStateLifecycleAware(
                initial = false
            ).value

            val isForceMuted = viewModel.isForceMuted.value
            val showForceMutedMessage = viewModel.showForceMutedMessage.value

            val activeDeliverable = roomCanvasItem?.activeDeliverable?.fragments?.rACDeliverableItem
            val activeCampaign = roomCanvasItem?.activeCampaign?.fragments?.rACCampaignItem
            val coroutineScope = rememberCoroutineScope()

            // Dismiss the custom join request snackbar when the banner is to be hidden
            if (hideNewJoinRequestBanner) {
                // Only a CUSTOM-type snackbar is dismissed here, so error, success and other
                // queued messages stay.
                if ((snackbarHostState.currentSnackbarData?.visuals as? SnackBarInfo)?.type == SnackbarType.CUSTOM) {
                    snackbarHostState.currentSnackbarData?.dismiss()
                }
                // Resetting the flag makes this a one-shot: the next request to hide the banner
                // must set it to true again.
                viewModel.setHideNewJoinRequestBanner(false)
            }

            val isCallerQueueOpen = callersViewModel.isCallerQueueOpen.value
            LaunchedEffect(isCallerQueueOpen) {
                // Restarts whenever the caller queue opens or closes, passing the new open state.
                LoadCallerSubscriptions(
                    viewModel = viewModel,
                    callersViewModel = callersViewModel,
                    isCallerQueueOpen = isCallerQueueOpen
                )()
            }

            LaunchedEffect(platformErrors, streamStatus) {
                // Restarts when the list of errored platform streams or the stream status changes;
                // deciding whether to show the error sheet is left to `PlatformErrorSheetEffect`.
                PlatformErrorSheetEffect(
                    streamStatus = streamStatus,
                    platformStreamWithError = platformErrors,
                    showPlatformErrorSheet = showPlatformErrorSheet
                )()
            }

            LaunchedEffect(newJoinRequestReceived) {
                // Keyed only on `newJoinRequestReceived`, so a change in `joinRequests` alone does
                // not restart it; the list it sees is the one captured when the flag changed.
                JoinRequestEffect(
                    newJoinRequestReceived = newJoinRequestReceived,
                    joinRequests = joinRequests,
                    userType = userType,
                    snackbarHostState = snackbarHostState,
                    scope = coroutineScope,
                    settingsViewModel = settingsViewModel,
                    context = context,
                    viewModel = viewModel
                )()
            }

            LaunchedEffect(showStreamStarting) {
                // The flow drives both directions: true opens the stream-starting sheet (at most
                // once, by tag) and false dismisses it, including on the first composition.
                if (showStreamStarting) {
                    showStreamStartingSheet()
                } else {
                    dismissStreamStartingSheet()
                }
            }

            // Error handling
            ShowErrorSnackbar(
                snackbarHostState = snackbarHostState,
                uiText = viewModel.errorUIText.value,
                onMessageShown = { viewModel.clearErrorUiText() }
            )
            ShowErrorSnackbar(
                snackbarHostState = snackbarHostState,
                uiText = participantActionsViewModel.errorUIText.value,
                onMessageShown = { participantActionsViewModel.clearErrorUiText() }
            )
            ShowSuccessSnackbar(
                snackbarHostState = snackbarHostState,
                uiText = viewModel.successUIText.value,
                onMessageShown = { viewModel.clearSuccessUIText() }
            )

            ShowHelperSnackbar(
                snackbarHostState = snackbarHostState,
                message = if (showSelectedLayoutMissingMessage) stringResource(R.string.selected_layout_missing_sources) else null,
                onMessageShown = { viewModel.setShowSelectedLayoutMissingMessage(false) })

            ShowInfoSnackbar(
                snackbarHostState = snackbarHostState,
                message = if (showForceMutedMessage) stringResource(R.string.host_moderator_permanently_muted_you) else null,
                onMessageShown = { viewModel.setShowForceMutedMessage(false) }
            )

            if (deleteRoomResponse is Resource.Success) {
                // After a successful delete the previous screen is told to refresh, this screen is
                // popped and callers are cleared. The response is then cleared so that the next
                // recomposition does not repeat these steps.
                setPreviousScreenRefresh()
                navController.popBackStack()
                callersViewModel.onRoomEnd()
                viewModel.clearDeleteRoomResponse()
            }

            if (liveKitState is LiveKitState.Disconnected) {
                // ROOM_DELETED and PARTICIPANT_REMOVED both reset the room and clear callers. Only
                // participants are sent to login, flagged as room-ended or kicked respectively,
                // while hosts and other roles stay on this screen. A client-initiated disconnect
                // shows nothing, and every other reason shows the disconnected sheet.
                when (liveKitState.reason) {
                    DisconnectReason.ROOM_DELETED -> {
                        viewModel.resetRoomState(
                            applicationContext = context.applicationContext
                        )
                        callersViewModel.onRoomEnd()
                        if (userType == Utility.UserType.PARTICIPANT) {
                            mainViewModel.setRoomEnded(true)
                            navController.navigate(MainNavGraphDirections.actionGlobalLoginFragment())
                        }
                    }
                    DisconnectReason.PARTICIPANT_REMOVED -> {
                        viewModel.resetRoomState(
                            applicationContext = context.applicationContext
                        )
                        callersViewModel.onRoomEnd()
                        if (userType == Utility.UserType.PARTICIPANT) {
                            mainViewModel.setWasUserKicked(true)
                            navController.navigate(MainNavGraphDirections.actionGlobalLoginFragment())
                        }
                    }
                    DisconnectReason.CLIENT_INITIATED -> {
                        // A client-initiated disconnect shows no sheet.
                    }
                    else -> {
                        // This runs during composition, so it repeats on each recomposition while
                        // the state stays Disconnected; the tag check in
                        // `showLiveKitDisconnectedSheet` prevents duplicates.
                        showLiveKitDisconnectedSheet()
                    }
                }
            } else if (liveKitState == LiveKitState.FailedToConnect) {
                // A failed connection is offered the same sheet, whose only handled action is
                // leaving the room.
                showLiveKitDisconnectedSheet()
            }

            localParticipant?.let {
                // Get the audio and video tracks
                val audioTracks by it::audioTracks.flow.collectAsState()
                // Keeps only subscribed audio publications and picks the first one that has a
                // track.
                val subscribedAudioTracks = audioTracks.filter { (publication, _) ->
                    publication.subscribed
                }.map { (publication, _) ->
                    publication
                }
                val audioPublication = subscribedAudioTracks.firstOrNull {
                    it.track != null
                }
                // With no usable audio publication, the state falls back to `isMicrophoneEnabled`;
                // otherwise the publication's `muted` flow is observed, so mute changes recompose
                // this screen.
                val isMicMuted = if (audioPublication == null) {
                    !localParticipant.isMicrophoneEnabled()
                } else {
                    val isMuted by audioPublication::muted.flow.collectAsState()
                    isMuted
                }

                // Video tracks start as an empty list until the flow emits.
                val videoTracks by it::videoTrackMap.flow.collectAsState(emptyList())
                val subscribedVideoTracks = videoTracks
                    .filter { (publication, _) -> publication.subscribed }
                    .map { (publication, _) -> publication }
                // Only the CAMERA source counts, so a screen-share publication does not make the
                // camera appear on.
                val cameraPublication = subscribedVideoTracks.firstOrNull { publication ->
                    publication.source == Track.Source.CAMERA
                }
                val videoTrack = cameraPublication?.track as? VideoTrack
                // The same fallback as for audio: no camera publication means `isCameraEnabled`
                // decides.
                val isCameraMuted = if (cameraPublication == null) {
                    !localParticipant.isCameraEnabled()
                } else {
                    val isMuted by cameraPublication::muted.flow.collectAsState()
                    isMuted
                }

                // While force-muted, the track state is not copied into the view model, so
                // `micEnabled` keeps its current value.
                if (!isForceMuted) {
                    viewModel.setMicEnabled(!isMicMuted)
                }
                // The camera counts as enabled only when it is unmuted and its track is a
                // `VideoTrack`; for example, an unmuted publication whose track is still null
                // gives false.
                viewModel.setCameraEnabled(!isCameraMuted && videoTrack != null)
            }

            ConstraintLayout(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
            ) {
                // `activeAdRef` is given to the content composable, which places the active
                // campaign element with it.
                val (toolbarRef, contentRef, actionsRef, activeAdRef) = createRefs()
                // The toolbar reads the view model itself and opens only stream and room
                // management sheets.
                LiveRoomToolbar(
                    modifier = Modifier.constrainAs(toolbarRef, FillParentConstraints),
                    viewModel = viewModel,
                    showStatsSheet = showStatsSheet,
                    showRoomInfoSheet = showRoomInfoSheet,
                    showEndStreamSheet = showEndStreamSheet,
                    showEndRoomSheet = showEndRoomSheet,
                    showStreamAdvanceSettingsSheet = showStreamAdvanceSettingsSheet,
                    showEditRoomSheet = showEditRoomSheet,
                    showStartStreamConfirmationSheet = showStartStreamConfirmationSheet,
                )
                // Everything derived above goes to the content area, with fallbacks already
                // applied: for example, missing platform streams become an empty list.
                LiveRoomConstraintContent(
                    contentRef = contentRef,
                    actionsRef = actionsRef,
                    toolbarRef = toolbarRef,
                    userType = userType,
                    liveKitState = liveKitState,
                    joinRequests = joinRequests,
                    callersViewModel = callersViewModel,
                    cameraEnabled = isCameraEnabled,
                    micEnabled = isMicEnabled,
                    isForceMuted = isForceMuted,
                    showNewMessageIndicator = LiveChatShowNewMessageIndicator,
                    showParticipantsSheet = showParticipantsSheet,
                    activeRACDeliverable = activeDeliverable,
                    activeRACCampaign = activeCampaign,
                    activeAdRef = activeAdRef,
                    showActiveCampaignSheet = showActiveCampaignSheet,
                    canvasLayout = canvasLayout,
                    renderedCanvasLayout = renderedCanvasLayout,
                    room = room,
                    activeCanvasTheme = canvasThemeItem,
                    participants = participants,
                    participantWithScreenSharing = participantWithScreenSharing,
                    callerParticipant = callerParticipant,
                    pinnedChatMessage = pinnedChatMessageId,
                    liveChatEventPaymentItems = liveChatPaymentEvents,
                    activeCanvasMediaImageList = activeMediaImageItems,
                    activeCanvasTextList = activeTextItems,
                    activeCanvasMediaVideo = activeMediaVideoItem,
                    viewModel = viewModel,
                    liveChats = liveChatEvents,
                    platformStreamItems = platformStreams ?: emptyList(),
                    participantWithVideoCount = cameraCount,
                    showKickUserSheet = showKickUserSheet,
                    participantActionsViewModel = participantActionsViewModel,
                    showLiveChatSheet = showLiveChatSheet,
                    showLiveRoomOptionsSheet = showLiveRoomOptionsSheet,
                )
            }
        }
    )

    // Drawn after the scaffold so it covers it; the no-op `clickable` swallows taps on the content
    // below while the countdown runs.
    if (streamCountdown > 0) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color.Black.copy(alpha = 0.5f))
                .clickable(
                    onClick = { }
                ),
            contentAlignment = Alignment.Center
        ) {
            // Shows the number, for example "3", in a circle whose height is 10% of the screen,
            // with the aspect ratio of 1 making it as wide as it is tall.
            CircularThumbnail(
                imageUrl = null,
                text = streamCountdown.toString(),
                modifier = Modifier
                    .fillMaxHeight(0.1f)
                    .aspectRatio(1f, true)
            )
        }
    }
}

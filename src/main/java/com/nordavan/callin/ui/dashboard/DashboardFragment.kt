/*
 * Builds the dashboard: a Hilt fragment hands its own view model and several activity-shared view
 * models to a Compose screen, and the file also holds the card composables that screen and its
 * list content use. On creation the fragment either moves a pending join straight into the live
 * room or a permission screen, or starts loading all dashboard data. It registers fragment-result
 * listeners on its child fragment manager, one per sheet key. Each bottom sheet it opens later
 * reports back through the listener with the same key. The screen reads view-model state, shows
 * every published message through one snackbar host, and renders a list built by
 * DashboardLazyColumnContent. Its callbacks lead back into the fragment's show and refresh
 * methods.
 */
package com.nordavan.callin.ui.dashboard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.nordavan.callin.BuildConfig
import com.nordavan.callin.MainViewModel
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.CircularProgress
import com.nordavan.callin.compose.common.IconWithResource
import com.nordavan.callin.compose.common.LiveIndicator
import com.nordavan.callin.compose.common.ScaffoldLayout
import com.nordavan.callin.compose.common.button.Button
import com.nordavan.callin.compose.common.button.ButtonSize
import com.nordavan.callin.compose.common.button.ButtonType
import com.nordavan.callin.compose.common.button.IconButton
import com.nordavan.callin.compose.common.images.GlideCircularImageDefault
import com.nordavan.callin.compose.common.images.GlideDefaultImage
import com.nordavan.callin.compose.common.images.GlideRoundedImageDefault
import com.nordavan.callin.compose.common.snackbar.ShowErrorSnackbar
import com.nordavan.callin.compose.common.snackbar.ShowSuccessSnackbar
import com.nordavan.callin.compose.common.snackbar.SnackbarHost
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.util.UIText
import com.nordavan.callin.fragment.RoomItem
import com.nordavan.callin.fragment.VideoItem
import com.nordavan.callin.models.RoomData
import com.nordavan.callin.models.TemplateData
import com.nordavan.callin.models.VideoAnalyticsData
import com.nordavan.callin.models.createRoomData
import com.nordavan.callin.type.PlatformStreamStatus
import com.nordavan.callin.type.StreamStatus
import com.nordavan.callin.type.StreamVisibilitySetting
import com.nordavan.callin.ui.auth.platforms.ConnectPlatformsViewModel
import com.nordavan.callin.ui.feedback.FeedbackViewModel
import com.nordavan.callin.ui.room.create.CreateRoomActions
import com.nordavan.callin.ui.room.create.CreateRoomBottomSheet
import com.nordavan.callin.ui.room.live.LiveRoomViewModel
import com.nordavan.callin.ui.room.live.participant.JoinRoomViewModel
import com.nordavan.callin.ui.room.live.roomoptions.LiveRoomOptionsActions
import com.nordavan.callin.ui.room.live.roomoptions.LiveRoomOptionsBottomSheet
import com.nordavan.callin.ui.room.live.useroptions.EndRoomActions
import com.nordavan.callin.ui.room.live.useroptions.EndRoomBottomSheet
import com.nordavan.callin.ui.room.live.useroptions.LeaveRoomActions
import com.nordavan.callin.ui.room.live.useroptions.LeaveRoomBottomSheet
import com.nordavan.callin.ui.template.TemplatesActions
import com.nordavan.callin.ui.template.TemplatesBottomSheet
import com.nordavan.callin.ui.videos.analytics.VideoAnalyticsBottomSheet
import com.nordavan.callin.ui.videos.edit.EditVideoActions
import com.nordavan.callin.ui.videos.edit.EditVideoBottomSheet
import com.nordavan.callin.ui.videos.edit.VideoData
import com.nordavan.callin.util.Constants.MAX_PLATFORM_ICON_TO_SHOW
import com.nordavan.callin.util.Constants.RATIO_16_9
import com.nordavan.callin.util.Utility
import com.nordavan.callin.util.collectAsStateLifecycleAware
import com.nordavan.callin.util.getBackStackData
import com.nordavan.callin.util.getRelativeDateTime
import com.nordavan.callin.util.hasCameraPermission
import com.nordavan.callin.util.hasMicrophonePermission
import com.nordavan.callin.util.navigate
import com.nordavan.callin.util.setCurrentBackStateEntry
import com.skydoves.landscapist.ImageOptions
import dagger.hilt.android.AndroidEntryPoint
import io.livekit.android.room.participant.Participant

/**
 * Fragment hosting the dashboard screen. Its private show methods open bottom sheets on
 * childFragmentManager, and the listeners registered in onCreate handle what those sheets return,
 * so a sheet's request key and its listener must stay paired.
 */
@AndroidEntryPoint
class DashboardFragment: Hilt_DashboardFragment() {

    /**
     * Scoped to this fragment, so it is recreated with the fragment. The view models below are
     * activity-scoped and shared, which is how joinRoomViewModel can already hold a room when this
     * fragment is created.
     */
    private val viewModel: DashboardViewModel by viewModels()
    private val args: DashboardFragmentArgs by navArgs()
    private val liveRoomViewModel: LiveRoomViewModel by activityViewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    private val joinRoomViewModel: JoinRoomViewModel by activityViewModels()
    private val connectPlatformsViewModel: ConnectPlatformsViewModel by activityViewModels()
    private val feedbackViewModel: FeedbackViewModel by activityViewModels()

    /**
     * Request keys for the sheets. Each show method passes one of these keys, and onCreate
     * registers a listener under the same key. Renaming one side only would leave that sheet's
     * result unhandled.
     */
    private val createRoomSheetKey = "create_room_key"
    private val selectTemplateSheetKey = "select_template_key"
    private val editVideoSheetKey = "edit_video_key"
    private val liveRoomOptionsSheetKey = "live_room_options_sheet_key"
    private val leaveRoomSheetKey = "leave_room_sheet_key"
    private val endRoomSheetKey = "end_room_sheet_key"
    private val removePremiereSheetKey = "remove_premiere_sheet_key"

    /**
     * Listeners are registered here, before any sheet can be shown, with the fragment itself as
     * lifecycle owner, so they outlive view recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Captured once and reused inside the listener lambdas below; the create-room success path
        // passes it to onEnterRoom.
        val context = requireContext()

        // If user was kicked from room, show error
        if (args.userKickedFromRoom) {
            // Only sets the message; the snackbar appears once DashboardScreen composes and reads
            // errorUIText.
            viewModel.setErrorUIText(UIText.StringResource(R.string.you_were_removed))
        }

        // If we received join room data, enter room
        val joinRoom = joinRoomViewModel.liveRoom.value
        // The join path needs both a room held by the shared join view model and the joinRoom
        // navigation argument. In that case refresh() is not called here.
        if(joinRoom != null && args.joinRoom) {
           // Goes straight into the room only when no approval is needed and both permissions are
           // already granted. The response is set before navigating so the live room view model
           // already holds it, and the join view model is cleaned up only on this direct path.
           if(!joinRoom.requiresApproval && context.hasCameraPermission() && context.hasMicrophonePermission()) {
               liveRoomViewModel.setLiveRoomResponse(Resource.Success(joinRoom))
               navigate(DashboardFragmentDirections.actionDashboardFragmentToLiveRoomFragment())
               joinRoomViewModel.cleanup()
           } else {
               // Reached when approval is required or either permission is missing. The room id
               // travels as a navigation argument together with REQUEST_TO_JOIN and false, and
               // joinRoomViewModel.liveRoom is left as it is.
               navigate(DashboardFragmentDirections.actionDashboardFragmentToRequestPermissionFragment(
                   Utility.PermissionNav.REQUEST_TO_JOIN,
                   false,
                   joinRoom.id)
               )
           }
        } else {
            // Normal entry: load videos, clips, live room data and platforms using refresh's
            // defaults (not a pull, refresh = true).
            refresh()
        }

        // Result of the create-room sheet. A missing action does nothing. On success the user is
        // sent into the room, through the permission screen when needed. On error the UIText is
        // shown only if the bundle carries one.
        childFragmentManager.setFragmentResultListener(createRoomSheetKey, this ) { key, bundle ->
            val action = bundle.getSerializable("create_room_action") as CreateRoomActions?
            val error = bundle.getParcelable("error") as? UIText
            action?.let {
                when(action) {
                    CreateRoomActions.CREATE_ROOM_SUCCESS -> {
                        onEnterRoom(context)
                    }
                    CreateRoomActions.CREATE_ROOM_ERROR -> {
                        error?.let { viewModel.setErrorUIText(it) }
                    }
                    else -> {}
                }
            }
        }

        // Result of the edit-video sheet. On success the returned VideoData replaces its entry
        // through updateVideoInList; if the bundle has no video data, nothing changes.
        childFragmentManager.setFragmentResultListener(editVideoSheetKey, this ) { key, bundle ->
            val action = bundle.getSerializable("edit_video_action") as EditVideoActions?
            val updatedVideo = bundle.getParcelable("video_data") as VideoData?
            val error = bundle.getParcelable("error") as? UIText
            action?.let {
                when(action) {
                    EditVideoActions.EDIT_VIDEO_SUCCESS -> {
                        updatedVideo?.let {
                            viewModel.updateVideoInList(it)
                        }
                    }
                    EditVideoActions.EDIT_VIDEO_ERROR -> {
                        error?.let { viewModel.setErrorUIText(it) }
                    }
                }
            }
        }

        // The options sheet does not act by itself. Leave and end each open a second confirmation
        // sheet, whose result arrives in the listeners below, so leaving or ending a room takes
        // two sheet steps.
        childFragmentManager.setFragmentResultListener(liveRoomOptionsSheetKey, this ) { key, bundle ->
            val action = bundle.getSerializable("live_room_options_action") as LiveRoomOptionsActions?
            action?.let {
                when(action) {
                    LiveRoomOptionsActions.LEAVE_ROOM -> {
                        showLeaveRoomSheet()
                    }
                    LiveRoomOptionsActions.END_ROOM -> {
                        showEndRoomSheet()
                    }
                    else -> {
                        // ignore
                    }
                }
            }
        }

        // The confirmed leave disconnects with the application context and true. If the fragment
        // is detached and activity is null, the disconnect is skipped silently.
        childFragmentManager.setFragmentResultListener(leaveRoomSheetKey, this ) { key, bundle ->
            val action = bundle.getSerializable("leave_room_action") as LeaveRoomActions?
            action?.let {
                when(action) {
                    LeaveRoomActions.LEAVE_ROOM -> {
                        activity?.applicationContext?.let {
                            liveRoomViewModel.disconnectLiveKitRoom(it, true)
                        }
                    }
                }
            }
        }

        // The confirmed end deletes the current live room through endRoom.
        childFragmentManager.setFragmentResultListener(endRoomSheetKey, this ) { key, bundle ->
            val action = bundle.getSerializable("end_room_action") as EndRoomActions?
            action?.let {
                when(action) {
                    EndRoomActions.END_ROOM -> {
                        endRoom()
                    }
                }
            }
        }

        // Removing a premiere takes the same endRoom deletion path as ending a room, so it acts on
        // liveRoomViewModel.liveRoomId.
        childFragmentManager.setFragmentResultListener(removePremiereSheetKey, this ) { key, bundle ->
            val action = bundle.getSerializable("end_room_action") as RemovePremiereVideoActions?
            action?.let {
                when(action) {
                    RemovePremiereVideoActions.REMOVE -> {
                        endRoom()
                    }
                }
            }
        }

        // Result of the template sheet. SELECT_TEMPLATE opens the create-room sheet only when a
        // template came back, while SKIP opens it without one. A null streamAction is later turned
        // into STREAM_NOW by showCreateRoomSheet.
        childFragmentManager.setFragmentResultListener(selectTemplateSheetKey, this ) { key, bundle ->
            val action = bundle.getSerializable("templates_action") as TemplatesActions?
            val template = bundle.getParcelable("template_data") as TemplateData?
            val streamAction = bundle.getParcelable("stream_action") as Utility.StreamAction?
            action?.let {
                when(action) {
                    TemplatesActions.SELECT_TEMPLATE -> template?.let {
                        showCreateRoomSheet(streamAction, template)
                    }
                    TemplatesActions.SKIP -> showCreateRoomSheet(streamAction, null)
                }
            }
        }
    }

    /**
     * super is called but its view is discarded. The fragment's view is the Compose view returned
     * by getFragmentComposeViewWithBottomNav.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return getFragmentComposeViewWithBottomNav {
            if(args.joinRoom) {
                BackHandler(false) {
                    activity?.finish()
                }
            }
            // Every callback forwards to a fragment method, so sheets are always opened on
            // childFragmentManager and their results reach the listeners above.
            // showCreateRoomSheet from the screen always passes a null template.
            DashboardScreen(
                navController = findNavController(),
                viewModel = viewModel,
                liveRoomViewModel = liveRoomViewModel,
                mainViewModel = mainViewModel,
                feedbackViewModel = feedbackViewModel,
                onEnterRoom = { onEnterRoom(it) },
                showCreateRoomSheet = { showCreateRoomSheet(it, null) },
                showSelectTemplateSheet = { showSelectTemplateSheet(it) },
                showLiveRoomOptions = { showLiveRoomOptions(it) },
                showEditVideoSheet = { showEditVideoSheet(it) },
                refresh = { refresh(it) },
                showEndRoomSheet = { showEndRoomSheet() },
                showVideoAnalyticsSheet = { showVideoAnalyticsSheet(it) },
                showRemovePremiereVideoSheet = { showRemovePremiereVideoSheet() }
            )
        }
    }

    /**
     * Runs on every view creation, so the back stack flag is handled each time the dashboard view
     * is rebuilt.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Refresh the clips list when the back stack entry asks for it
        if(getBackStackData<Boolean>("refresh_clips") == true) {
            // Reloads only clips, as a non-pull refresh, and switches the visible tab to clips.
            viewModel.loadClips(false, true, null)
            viewModel.setSelectedTabType(DashboardListType.CLIPS)
            // Clearing the flag after handling stops a later view recreation from reloading clips
            // again.
            setCurrentBackStateEntry("refresh_clips", null)
        }
    }

    /**
     * Microphone and camera must both be granted to go straight into the room. Otherwise the
     * permission screen opens with ENTER_ROOM and no room id.
     */
    private fun onEnterRoom(context: Context) {
        if(context.hasMicrophonePermission() && context.hasCameraPermission()) {
            navigate(DashboardFragmentDirections.actionDashboardFragmentToLiveRoomFragment())
        } else {
            navigate(DashboardFragmentDirections.actionDashboardFragmentToRequestPermissionFragment(
                Utility.PermissionNav.ENTER_ROOM
            ))
        }
    }

    /**
     * Avoids stacking a second create-room sheet. The first branch runs only when a fragment is
     * found by tag and its view is attached to a parent.
     */
    private fun showCreateRoomSheet(streamAction: Utility.StreamAction?, templateData: TemplateData?) {
        val sheet = childFragmentManager.findFragmentByTag("CreateRoomBottomSheet")
        val parent = sheet?.view?.parent
        if(parent != null) {
            // BottomSheetBehavior.from needs the parent view to carry a BottomSheetBehavior in its
            // layout params. This branch only expands the existing sheet, so the streamAction and
            // templateData given here are not applied to it.
            val behaviour = BottomSheetBehavior.from(parent as View)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            // A null streamAction defaults to STREAM_NOW. For example, SKIP from the template
            // sheet with a null stream action opens a stream-now sheet with no template.
            CreateRoomBottomSheet.showBottomSheet(childFragmentManager, createRoomSheetKey, streamAction ?: Utility.StreamAction.STREAM_NOW, templateData)
        }
    }

    /**
     * The result comes back under selectTemplateSheetKey and, once a template is chosen or
     * skipped, leads to showCreateRoomSheet.
     */
    private fun showSelectTemplateSheet(streamAction: Utility.StreamAction?) {
        TemplatesBottomSheet.showBottomSheet(childFragmentManager, selectTemplateSheetKey, true, streamAction)
    }

    private fun showLiveRoomOptions(roomData: RoomData) {
        LiveRoomOptionsBottomSheet.showBottomSheet(childFragmentManager, liveRoomOptionsSheetKey, roomData)
    }

    /**
     * Copies the seven fields the edit sheet needs from the list item into a VideoData. The
     * sheet's result carries an updated VideoData back to the edit listener.
     */
    private fun showEditVideoSheet(video: VideoItem) {
        val videoData = VideoData(
            createdAt = video.createdAt,
            description = video.description,
            duration = video.duration,
            id = video.id,
            thumbnail = video.thumbnail,
            title = video.title,
            url = video.url
        )
        EditVideoBottomSheet.showBottomSheet(childFragmentManager, editVideoSheetKey, videoData)
    }

    private fun showLeaveRoomSheet() {
        LeaveRoomBottomSheet.showBottomSheet(childFragmentManager, leaveRoomSheetKey)
    }

    private fun showEndRoomSheet() {
        EndRoomBottomSheet.showBottomSheet(childFragmentManager, endRoomSheetKey)
    }

    /**
     * No listener in onCreate is registered for this sheet, so whatever result it posts is not
     * handled here.
     */
    private fun showVideoAnalyticsSheet(videoAnalyticsDataList: List<VideoAnalyticsData>) {
        VideoAnalyticsBottomSheet.showBottomSheet(childFragmentManager, "", videoAnalyticsDataList)
    }

    /**
     * Its REMOVE result is handled by the removePremiereSheetKey listener, which calls endRoom.
     */
    private fun showRemovePremiereVideoSheet() {
        RemovePremiereVideoBottomSheet.showBottomSheet(childFragmentManager, removePremiereSheetKey)
    }

    /**
     * Silently does nothing when there is no current live room id or the fragment is detached. The
     * outcome is seen by DashboardScreen through deleteRoomResponse.
     */
    private fun endRoom() {
        val roomId = liveRoomViewModel.liveRoomId ?: return
        activity?.applicationContext?.let {
            liveRoomViewModel.deleteRoom(it, roomId)
        }
    }

    /**
     * Refreshes with defaults, so it always behaves as a full, non-pull refresh.
     */
    override fun refreshData() {
        super.refreshData()
        refresh()
    }

    /**
     * isPullToRefresh goes to videos, clips and live room data, and the refresh flag only to
     * videos and clips; the platform calls take neither. The screen passes only isPullToRefresh,
     * so a pull runs loadVideos(true, true, null) and loadClips(true, true, null).
     */
    private fun refresh(isPullToRefresh: Boolean = false, refresh: Boolean = true) {
        viewModel.loadVideos(isPullToRefresh, refresh, null)
        viewModel.loadClips(isPullToRefresh, refresh, null)
        liveRoomViewModel.loadData(isPullToRefresh)
        connectPlatformsViewModel.platforms()
        connectPlatformsViewModel.rumbleChannels()
    }
}

// ---------------------------------------------------------------------------
// Main screen
// ---------------------------------------------------------------------------

/**
 * The dashboard screen: shows the current room or the empty state with the
 * actions to start a new stream, with pull-to-refresh and snackbars for the
 * messages published by the view models.
 */
@Composable
fun DashboardScreen(
    navController: NavController,
    viewModel: DashboardViewModel,
    liveRoomViewModel: LiveRoomViewModel,
    mainViewModel: MainViewModel,
    feedbackViewModel: FeedbackViewModel,
    onEnterRoom: (Context) -> Unit,
    showCreateRoomSheet: (Utility.StreamAction) -> Unit,
    showSelectTemplateSheet: (Utility.StreamAction) -> Unit,
    showLiveRoomOptions: (RoomData) -> Unit,
    showEditVideoSheet: (VideoItem) -> Unit,
    refresh: (Boolean) -> Unit,
    showEndRoomSheet: () -> Unit,
    showVideoAnalyticsSheet: (List<VideoAnalyticsData>) -> Unit,
    showRemovePremiereVideoSheet: () -> Unit
) {
    // Used for DashboardLazyColumnContent and passed on as the context that onEnterRoom checks
    // permissions against.
    val context = LocalContext.current
    // Remembered so it survives recomposition. All seven snackbar calls below share this one host.
    val snackbarHostState = remember { SnackbarHostState() }

    ScaffoldLayout(
        showTopBar = false,
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { paddingValues ->
        val isRefreshing = viewModel.isRefreshing.value
        // Read separately from the dashboard flag because the pull state below treats the screen
        // as refreshing while either one is true.
        val isLiveRoomRefreshing = liveRoomViewModel.isRefreshing.value
        val videoListResponse = viewModel.videoListResponse.value
        val clipListResponse = viewModel.clipListResponse.value
        // A response that holds no data yields an empty list, so the list content always gets a
        // non-null list.
        val videoList = videoListResponse.toData() ?: arrayListOf()
        val clipList = clipListResponse.toData() ?: arrayListOf()

        // Starts as PARTICIPANT until the flow emits, so host-only controls such as the wrap-up
        // button stay hidden until the real type arrives.
        val userType = liveRoomViewModel.userType.collectAsStateLifecycleAware(Utility.UserType.PARTICIPANT).value
        val liveRoomResponse = liveRoomViewModel.liveRoomResponse.value
        val rumbleStreamExpired = liveRoomViewModel.rumbleStreamExpired.value
        // Starts as Resource.Empty until the view model emits.
        val deleteRoomResponse = liveRoomViewModel.deleteRoomResponse.collectAsStateLifecycleAware(
            Resource.Empty
        ).value

        val templateList = mainViewModel.templateListResponse.value.toData() ?: arrayListOf()

        val showVideoProcessingItem = liveRoomViewModel.showVideoProcessingItem.value
        val videoProcessingItemProgress = liveRoomViewModel.videoProcessingItemProgress.value

        // onRefresh calls the fragment's refresh(true), which reloads videos, clips, live room
        // data and platforms as a pull.
        val pullRefreshState = rememberPullRefreshState(
            refreshing = isRefreshing || isLiveRoomRefreshing,
            onRefresh = { refresh(true) }
        )

        // Both default to false, so their snackbars get null messages until the main view model
        // raises a flag.
        val wasUserKicked = mainViewModel.wasUserKicked.collectAsStateLifecycleAware(false).value
        val roomEnded = mainViewModel.roomEnded.collectAsStateLifecycleAware(false).value

        // Show error from DashboardViewModel
        ShowErrorSnackbar(
            snackbarHostState,
            viewModel.errorUIText.value,
            onMessageShown = { viewModel.clearErrorUiText() }
        )
        // Show success message from DashboardViewModel
        ShowSuccessSnackbar(
            snackbarHostState,
            viewModel.successUIText.value,
            onMessageShown = { viewModel.clearSuccessUIText() }
        )

        // Show error when the user was removed from the room
        ShowErrorSnackbar(
            snackbarHostState,
            if (wasUserKicked) stringResource(R.string.you_were_removed) else null,
            onMessageShown = { mainViewModel.clearWasUserKicked() }
        )
        // Show error when the stream has ended
        ShowErrorSnackbar(
            snackbarHostState,
            if (roomEnded) stringResource(R.string.stream_has_ended) else null,
            onMessageShown = { mainViewModel.clearRoomEnded() }
        )
        // Show error from LiveRoomViewModel
        ShowErrorSnackbar(
            snackbarHostState,
            liveRoomViewModel.errorUIText.value,
            onMessageShown = { liveRoomViewModel.clearErrorUiText() }
        )
        // Show error from MainViewModel
        ShowErrorSnackbar(
            snackbarHostState,
            mainViewModel.errorUIText.value,
            onMessageShown = { mainViewModel.clearErrorUiText() }
        )
        // Show success message from MainViewModel
        ShowSuccessSnackbar(
            snackbarHostState,
            mainViewModel.successAnnotatedString.value,
            onMessageShown = { mainViewModel.clearSuccessAnnotatedString() }
        )

        // A successful delete is cleared as soon as it is seen, so the next delete starts from a
        // clean response. This composition still passes the Success value to the list content
        // below.
        if (deleteRoomResponse is Resource.Success) {
            liveRoomViewModel.clearDeleteRoomResponse()
        }

        // pullRefresh sits on the outer box so the gesture works over the whole list, and the
        // indicator drawn after the list overlays it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .pullRefresh(pullRefreshState),
            contentAlignment = Alignment.TopStart
        ) {
            // DashboardLazyColumnContent returns the LazyListScope block for this column. All list
            // state and callbacks pass through it rather than being read inside the list.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
                content = DashboardLazyColumnContent(
                    liveRoomResponse = liveRoomResponse,
                    feedbackViewModel = feedbackViewModel,
                    liveRoomViewModel = liveRoomViewModel,
                    viewModel = viewModel,
                    videoListResponse = videoListResponse,
                    videoList = videoList,
                    showVideoProcessingItem = showVideoProcessingItem,
                    clipListResponse = clipListResponse,
                    clipList = clipList,
                    deleteRoomResponse = deleteRoomResponse,
                    showRemovePremiereVideoSheet = showRemovePremiereVideoSheet,
                    userType = userType,
                    rumbleStreamExpired = rumbleStreamExpired,
                    showLiveRoomOptions = showLiveRoomOptions,
                    showEndRoomSheet = showEndRoomSheet,
                    onEnterRoom = onEnterRoom,
                    context = context,
                    mainViewModel = mainViewModel,
                    templateList = templateList,
                    showCreateRoomSheet = showCreateRoomSheet,
                    showSelectTemplateSheet = showSelectTemplateSheet,
                    navController = navController,
                    showVideoAnalyticsSheet = showVideoAnalyticsSheet,
                    showEditVideoSheet = showEditVideoSheet
                )
            )

            // The indicator's refreshing flag uses isRefreshing alone, while the state above also
            // counts isLiveRoomRefreshing.
            PullRefreshIndicator(
                refreshing = isRefreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
    }
}

// ---------------------------------------------------------------------------
// Sub-composables
// ---------------------------------------------------------------------------

@Composable
fun RoomEmptyState(
    canUsePremiere: Boolean,
    onCreateNewRoom: (Utility.StreamAction) -> Unit,
    onJoinAsParticipant: () -> Unit
) {
    // Empty state when there is no room. Each card calls onCreateNewRoom with its own
    // StreamAction: stream now always, premiere only when canUsePremiere, and schedule always.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = CallinTheme.dimensions.paddingLarge),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            text = stringResource(R.string.empty_stream_title),
            color = CallinTheme.colors.onBackground,
            style = CallinTheme.typography.bodyBold
        )

        Text(
            modifier = Modifier.padding(
                top = CallinTheme.dimensions.paddingMini,
                bottom = CallinTheme.dimensions.paddingLarge
            ),
            text = stringResource(R.string.empty_stream_desc),
            color = CallinTheme.colors.ocean,
            style = CallinTheme.typography.small
        )

        // Full width primary card
        NewStreamActionCard(
            onClick = { onCreateNewRoom(Utility.StreamAction.STREAM_NOW) },
            label = stringResource(R.string.stream_now),
            icon = R.drawable.ic_live,
            modifier = Modifier.fillMaxWidth(),
            iconTint = Color.Unspecified
        )

        // Half width row; the premiere card is only offered when it can be used
        Row(
            modifier = Modifier
                .padding(top = CallinTheme.dimensions.paddingDefault)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingDefault),
            verticalAlignment = Alignment.Top
        ) {

            // When canUsePremiere is false, the schedule card is the only weighted child and fills
            // the whole row.
            if (canUsePremiere) {
                NewStreamActionCard(
                    onClick = { onCreateNewRoom(Utility.StreamAction.STREAM_PREMIERE) },
                    label = stringResource(R.string.premiere_video),
                    icon = R.drawable.ic_camera_roll,
                    modifier = Modifier.weight(1f)
                )
            }

            NewStreamActionCard(
                onClick = { onCreateNewRoom(Utility.StreamAction.STREAM_SCHEDULE) },
                label = stringResource(R.string.schedule_a_stream),
                icon = R.drawable.ic_calendar,
                modifier = Modifier.weight(1f)
            )

        }

        // The join-as-participant button exists only when BuildConfig.DEBUG_MODE is set.
        if (BuildConfig.DEBUG_MODE) {

            Button(
                modifier = Modifier
                    .padding(top = CallinTheme.dimensions.paddingLarge)
                    .align(Alignment.CenterHorizontally),
                text = "Join as participant",
                onClick = onJoinAsParticipant,
                buttonSize = ButtonSize.MEDIUM
            )

        }

    }
}

/**
 * Card for a live or scheduled room. streamStatus chooses the header, and the action row depends
 * on status, user type and rumbleStreamExpired.
 */
@Composable
fun LiveRoomItem(
    room: RoomItem,
    userType: Utility.UserType,
    participants: List<Participant>,
    streamStatus: StreamStatus?,
    streamingDuration: String?,
    endRoomInProgress: Boolean,
    rumbleStreamExpired: Boolean,
    onEnterRoom: () -> Unit,
    showLiveRoomOptions: (RoomData) -> Unit,
    showEndRoomSheet: () -> Unit,
) {
    val isDarkMode = isSystemInDarkTheme()
    val title = room.title
    val description = room.description
    val scheduledAt = room.scheduledAt
    // Dimmed only when there is no status and rumbleStreamExpired is true. A room that is LIVE
    // while that flag is true stays at full opacity.
    val alpha =
        if (streamStatus == null && rumbleStreamExpired) {
            0.5f
        } else {
            1f
        }

    Column(
        modifier = Modifier
            .padding(horizontal = CallinTheme.dimensions.paddingDefault)
            .fillMaxWidth()
            .clip(CallinTheme.shapes.large)
            // Card background follows the system light/dark setting
            .background(if (isDarkMode) CallinTheme.colors.navy else CallinTheme.colors.light)
            .padding(CallinTheme.dimensions.paddingLarge),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Header by status: null shows a calendar row only when expired or scheduled; LIVE and
        // STARTING show the live indicator; ENDED shows the ended label and duration. Every other
        // status shows no header.
        when (streamStatus) {
            null -> {
                if (rumbleStreamExpired || scheduledAt != null) {
                    Row(
                        modifier = Modifier.padding(bottom = CallinTheme.dimensions.paddingMedium),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall)
                    ) {
                        // Expired beats scheduled for color. An expired room with a schedule time
                        // shows a red icon, the expired label and a red, half-transparent date.
                        val tintColor = if (rumbleStreamExpired) {
                            CallinTheme.colors.error
                        } else {
                            CallinTheme.colors.accent
                        }
                        IconWithResource(
                            icon = R.drawable.ic_calendar,
                            modifier = Modifier.size(16.dp),
                            tint = tintColor,
                        )
                        if (rumbleStreamExpired) {
                            Text(
                                text = stringResource(R.string.expired),
                                color = CallinTheme.colors.error,
                                style = CallinTheme.typography.nanoBold
                            )
                        }
                        if (scheduledAt != null) {
                            Text(
                                modifier = Modifier.alpha(alpha),
                                text = scheduledAt.getRelativeDateTime(),
                                color = tintColor,
                                style = CallinTheme.typography.miniBold
                            )
                        }
                    }
                }
            }

            // ── LIVE ───────────────────────────────────────────────────────────────
            StreamStatus.LIVE, StreamStatus.STARTING -> {
                LiveIndicator(
                    streamingDuration = streamingDuration,
                    modifier = Modifier.padding(bottom = CallinTheme.dimensions.paddingMedium),
                )
            }
            // ── ENDED ──────────────────────────────────────────────────────────────
            StreamStatus.ENDED -> {
                Row(
                    modifier = Modifier.padding(bottom = CallinTheme.dimensions.paddingMedium),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall)
                ) {
                    Text(
                        text = stringResource(R.string.stream_ended),
                        color = CallinTheme.colors.ocean,
                        style = CallinTheme.typography.mini
                    )
                    // A null duration renders as an empty text, so the ended label still appears
                    // alone.
                    Text(
                        text = streamingDuration ?: "",
                        color = CallinTheme.colors.ocean,
                        style = CallinTheme.typography.mini
                    )
                }
            }

            else -> {}
        }

        Text(
            modifier = Modifier.alpha(alpha),
            text = title,
            color = CallinTheme.colors.onBackground,
            style = CallinTheme.typography.titleBold
        )

        // A blank description, including one of only spaces, leaves no gap because the padding
        // belongs to the text.
        if (description.isNotBlank()) {
            Text(
                modifier = Modifier
                    .padding(top = CallinTheme.dimensions.paddingSmall)
                    .alpha(alpha),
                text = description,
                color = CallinTheme.colors.ocean,
                style = CallinTheme.typography.mini
            )
        }

        // With no participants, both the count and the avatar row are left out.
        if (participants.isNotEmpty()) {
            Text(
                modifier = Modifier
                    .padding(top = CallinTheme.dimensions.paddingLarge)
                    .alpha(alpha),
                text = stringResource(R.string.no_participants, participants.size.toString()),
                color = CallinTheme.colors.ocean,
                style = CallinTheme.typography.miniBold
            )

            // The negative spacing makes neighbouring avatars overlap by 8dp.
            Row(
                modifier = Modifier
                    .padding(top = CallinTheme.dimensions.paddingDefault)
                    .alpha(alpha),
                horizontalArrangement = Arrangement.spacedBy((-8).dp)
            ) {

                participants.forEach { _ ->

                    GlideCircularImageDefault(
                        imageUrl = room.user.fragments.userBasicItem.photo,
                        modifier = Modifier
                            .clip(CircleShape)
                            .size(32.dp)
                    )

                }
            }
        }

        // The thumbnail keeps a 16:9 box and uses Fit, so images of other ratios are letterboxed
        // rather than cropped.
        GlideRoundedImageDefault(
            imageUrl = room.thumbnail,
            modifier = Modifier
                .padding(top = CallinTheme.dimensions.paddingLarge)
                .fillMaxWidth()
                .aspectRatio(RATIO_16_9),
            options = ImageOptions(contentScale = ContentScale.Fit),
            shape = CallinTheme.shapes.large,
        )

        Row(
            modifier = Modifier
                .padding(top = CallinTheme.dimensions.paddingLarge)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingDefault),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Once a room has ended, only a HOST sees the wrap-up button, and a participant gets
            // an empty row. Wrap-up opens the end-room sheet, which leads to endRoom.
            if (streamStatus == StreamStatus.ENDED) {
                if (userType == Utility.UserType.HOST) {
                    Button(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.wrap_up_and_leave),
                        buttonSize = ButtonSize.MEDIUM,
                        loading = endRoomInProgress,
                        onClick = showEndRoomSheet,
                        buttonType = ButtonType.SPECIAL,
                    )
                }
            } else {
                // An expired room with no status gets a remove button that also opens the end-room
                // sheet, so removal deletes the room the same way ending it does.
                if (streamStatus == null && rumbleStreamExpired) {
                    // Remove room button
                    Button(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.remove),
                        loading = endRoomInProgress,
                        onClick = showEndRoomSheet,
                        icon = R.drawable.ic_delete,
                        buttonSize = ButtonSize.MEDIUM,
                        buttonType = ButtonType.SPECIAL
                    )
                } else {
                    // Enter Room button
                    Button(
                        modifier = Modifier.weight(1f),
                        text = stringResource(R.string.enter_room),
                        onClick = onEnterRoom,
                        icon = R.drawable.ic_set_start,
                        buttonSize = ButtonSize.MEDIUM
                    )

                    // Converts the room item to RoomData through createRoomData for the options
                    // sheet. Its leave and end results go through the fragment's listeners.
                    IconButton(
                        icon = R.drawable.ic_more,
                        onClick = { showLiveRoomOptions(room.createRoomData()) },
                        contentDescription = stringResource(R.string.more_actions),
                        buttonType = ButtonType.GHOST,
                        buttonSize = ButtonSize.MEDIUM,
                    )
                }
            }
        }
    }
}

/**
 * Card for a premiere video. Error statuses dim it and mark a failed platform. The remove button
 * appears for every status.
 */
@Composable
fun PremiereVideoItem(
    room: RoomItem,
    streamStatus: StreamStatus?,
    streamingDuration: String?,
    endRoomInProgress: Boolean,
    showRemovePremiereVideoSheet: () -> Unit,
) {
    val isDarkMode = isSystemInDarkTheme()
    val title = room.title
    val description = room.description
    val scheduledAt = room.scheduledAt
    val platformList = room.platforms
    // failedPlatform is the first platform whose stream status is ERROR, or null when none failed.
    val platformData = platformList.map { it.fragments.platformStreamItem }
    val failedPlatform = platformData.firstOrNull { it.status == PlatformStreamStatus.ERROR }
    val visibility = room.streamVisibilitySetting

    Column(
        modifier = Modifier
            .padding(horizontal = CallinTheme.dimensions.paddingDefault)
            .fillMaxWidth()
            .clip(CallinTheme.shapes.large)
            // Card background follows the system light/dark setting
            .background(if (isDarkMode) CallinTheme.colors.navy else CallinTheme.colors.light)
            .padding(CallinTheme.dimensions.paddingLarge),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only READY_SOME_ERROR and ERROR count as expired. That sets alpha to 0.5, applied
        // through color copies and Modifier.alpha below.
        val hasExpired = streamStatus == StreamStatus.READY_SOME_ERROR || streamStatus == StreamStatus.ERROR
        val alpha =
            if (hasExpired) {
                0.5f
            } else {
                1f
            }

        // LIVE shows the indicator with no extra padding. STARTING gets an accent calendar row,
        // and the two error statuses get a red error row. Every other status shows no header.
        when (streamStatus) {
            StreamStatus.LIVE -> {
                LiveIndicator(streamingDuration = streamingDuration)
            }

            StreamStatus.STARTING, StreamStatus.READY_SOME_ERROR, StreamStatus.ERROR -> {
                val color = if (hasExpired) {
                    CallinTheme.colors.error
                } else {
                    CallinTheme.colors.accent
                }
                val icon = if (hasExpired) {
                    R.drawable.ic_error
                } else {
                    R.drawable.ic_calendar
                }

                Row(
                    horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingMini),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    IconWithResource(
                        icon = icon,
                        modifier = Modifier.size(16.dp),
                        tint = color,
                    )
                    // The failed label needs both an error status and a platform in ERROR. With
                    // ERROR status but no failing platform, only the icon and the date remain.
                    if (hasExpired && failedPlatform != null) {
                        Text(
                            text = stringResource(R.string.failed_, failedPlatform.name),
                            color = color,
                            style = CallinTheme.typography.nanoBold
                        )
                    }
                    // Unlike LiveRoomItem, the dimming here is baked into the text color, so an
                    // expired premiere's date is red at half alpha.
                    if (scheduledAt != null) {
                        Text(
                            text = scheduledAt.getRelativeDateTime(),
                            color = color.copy(alpha = alpha),
                            style = CallinTheme.typography.miniBold
                        )
                    }
                }
            }

            else -> {}
        }

        Text(
            modifier = Modifier.padding(top = CallinTheme.dimensions.paddingSmall),
            text = title,
            color = CallinTheme.colors.onBackground.copy(alpha = alpha),
            style = CallinTheme.typography.titleBold
        )

        if (description.isNotBlank()) {
            Text(
                modifier = Modifier.padding(top = CallinTheme.dimensions.paddingSmall),
                text = description,
                color = CallinTheme.colors.ocean.copy(alpha = alpha),
                style = CallinTheme.typography.mini
            )
        }

        // Supporters-only streams show a badge instead of platform icons.
        if (visibility == StreamVisibilitySetting.LOCALS_ONLY) {
            Row(
                modifier = Modifier.padding(top = CallinTheme.dimensions.paddingLarge),
                horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingMini),
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconWithResource(
                    icon = if (isDarkMode) R.drawable.ic_locals_dark else R.drawable.ic_locals_light,
                    modifier = Modifier
                        .size(20.dp)
                        .padding(CallinTheme.dimensions.paddingMini)
                )
                Text(
                    modifier = Modifier
                        .clip(CallinTheme.shapes.curved)
                        .background(if (isDarkMode) CallinTheme.colors.midnight else CallinTheme.colors.sky)
                        .padding(
                            horizontal = CallinTheme.dimensions.paddingSmall,
                            vertical = CallinTheme.dimensions.paddingMini
                        ),
                    text = stringResource(R.string.supporters_only),
                    color = CallinTheme.colors.onSurface,
                    style = CallinTheme.typography.tinyBold
                )
            }
        } else {
            Row(
                modifier = Modifier
                    .padding(top = CallinTheme.dimensions.paddingLarge),
                horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingDefault),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Shows at most MAX_PLATFORM_ICON_TO_SHOW icons in list order. Any extra platforms
                // are dropped without a count.
                platformData.take(MAX_PLATFORM_ICON_TO_SHOW).forEach { platform ->
                    GlideDefaultImage(
                        imageUrl = platform.icon,
                        modifier = Modifier
                            .size(12.dp)
                            .alpha(alpha)
                    )
                }
            }
        }

        GlideRoundedImageDefault(
            imageUrl = "",
            modifier = Modifier
                .padding(top = CallinTheme.dimensions.paddingLarge)
                .fillMaxWidth()
                .aspectRatio(RATIO_16_9)
                .alpha(alpha),
            options = ImageOptions(contentScale = ContentScale.Fit),
            shape = CallinTheme.shapes.large,
        )

        // The remove button ignores the status. It opens the remove-premiere sheet, whose REMOVE
        // result makes the fragment call endRoom, and it shows loading while endRoomInProgress is
        // true.
        Button(
            modifier = Modifier
                .padding(top = CallinTheme.dimensions.paddingLarge)
                .fillMaxWidth(),
            text = stringResource(R.string.remove),
            loading = endRoomInProgress,
            onClick = showRemovePremiereVideoSheet,
            icon = R.drawable.ic_delete,
            buttonSize = ButtonSize.MEDIUM,
            buttonType = ButtonType.SPECIAL
        )

    }
}

/**
 * Processing row: a spinner beside the caller's message on a card whose color follows the system
 * dark setting.
 */
@Composable
fun VideoProcessingState(processingMessage: String) {
    Row(
        modifier = Modifier
            .padding(
                horizontal = CallinTheme.dimensions.paddingLarge,
                vertical = CallinTheme.dimensions.paddingSmall
            )
            .fillMaxWidth()
            .clip(CallinTheme.shapes.large)
            // Card background follows the system light/dark setting
            .background(if (isSystemInDarkTheme()) CallinTheme.colors.navy else CallinTheme.colors.light)
            .padding(CallinTheme.dimensions.paddingDefault),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall)
    ) {
        CircularProgress()
        Text(
            text = processingMessage,
            color = CallinTheme.colors.onBackground,
            style = CallinTheme.typography.bodyBold
        )
    }
}

/**
 * Stream action card. The caller's modifier decides the width, either full width or a row weight.
 * The stream-now card passes Color.Unspecified in place of the default onBackground tint.
 */
@Composable
private fun NewStreamActionCard(
    onClick: () -> Unit,
    label: String,
    icon: Int,
    modifier: Modifier,
    iconTint: Color = CallinTheme.colors.onBackground
) {
    // clip comes before background and clickable, so both follow the rounded shape. The padding
    // comes after clickable, so the whole padded card responds to taps.
    Column(
        modifier = modifier
            .clip(CallinTheme.shapes.medium)
            .background(CallinTheme.colors.surface)
            .clickable { onClick() }
            .padding(horizontal = CallinTheme.dimensions.paddingMini, vertical = 40.dp),
        verticalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingDefault),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        IconWithResource(
            icon = icon,
            modifier = Modifier.size(32.dp),
            tint = iconTint
        )

        Text(
            text = label,
            color = CallinTheme.colors.onSurface,
            style = CallinTheme.typography.smallBold
        )

    }
}

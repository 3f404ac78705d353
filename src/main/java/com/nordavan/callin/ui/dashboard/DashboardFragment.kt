package com.nordavan.callin.ui.dashboard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.nordavan.callin.MainViewModel
import com.nordavan.callin.R
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.util.UIText
import com.nordavan.callin.fragment.VideoItem
import com.nordavan.callin.models.RoomData
import com.nordavan.callin.models.TemplateData
import com.nordavan.callin.models.VideoAnalyticsData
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
import com.nordavan.callin.util.Utility
import com.nordavan.callin.util.getBackStackData
import com.nordavan.callin.util.hasCameraPermission
import com.nordavan.callin.util.hasMicrophonePermission
import com.nordavan.callin.util.navigate
import com.nordavan.callin.util.setCurrentBackStateEntry
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DashboardFragment: Hilt_DashboardFragment() {

    private val viewModel: DashboardViewModel by viewModels()
    private val args: DashboardFragmentArgs by navArgs()
    private val liveRoomViewModel: LiveRoomViewModel by activityViewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    private val joinRoomViewModel: JoinRoomViewModel by activityViewModels()
    private val connectPlatformsViewModel: ConnectPlatformsViewModel by activityViewModels()
    private val feedbackViewModel: FeedbackViewModel by activityViewModels()

    /**
     * Each key scopes results from one bottom sheet to its listener registered in onCreate.
     */
    private val createRoomSheetKey = "create_room_key"
    private val selectTemplateSheetKey = "select_template_key"
    private val editVideoSheetKey = "edit_video_key"
    private val liveRoomOptionsSheetKey = "live_room_options_sheet_key"
    private val leaveRoomSheetKey = "leave_room_sheet_key"
    private val endRoomSheetKey = "end_room_sheet_key"
    private val removePremiereSheetKey = "remove_premiere_sheet_key"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = requireContext()

        // If user was kicked from room, show error
        if (args.userKickedFromRoom) {
            // This is set before the join check, so the message shows whichever branch runs.
            viewModel.setErrorUIText(UIText.StringResource(R.string.you_were_removed))
        }

        // If we received join room data, enter room
        val joinRoom = joinRoomViewModel.liveRoom.value
        // A pending join takes the place of the normal refresh. The dashboard lists are only
        // loaded in the else branch, so none of them load on the join path.
        if(joinRoom != null && args.joinRoom) {
           // The room is entered directly only when it needs no approval and both camera and
           // microphone are granted. Otherwise the permission screen gets REQUEST_TO_JOIN and only
           // the room id.
           if(!joinRoom.requiresApproval && context.hasCameraPermission() && context.hasMicrophonePermission()) {
               // The response goes into the activity-scoped LiveRoomViewModel before navigating,
               // so the live room screen finds it in the shared instance.
               liveRoomViewModel.setLiveRoomResponse(Resource.Success(joinRoom))
               navigate(DashboardFragmentDirections.actionDashboardFragmentToLiveRoomFragment())
               // Cleanup runs only on direct entry. On the permission path the join data stays in
               // the activity-scoped JoinRoomViewModel.
               joinRoomViewModel.cleanup()
           } else {
               navigate(DashboardFragmentDirections.actionDashboardFragmentToRequestPermissionFragment(
                   Utility.PermissionNav.REQUEST_TO_JOIN,
                   false,
                   joinRoom.id)
               )
           }
        } else {
            refresh()
        }

        // Each listener key must match the key handed to the matching showBottomSheet call, or
        // results are never delivered. Because the listeners are tied to this fragment's
        // lifecycle, results arrive only while it is at least STARTED.
        childFragmentManager.setFragmentResultListener(createRoomSheetKey, this ) { key, bundle ->
            val action = bundle.getSerializable("create_room_action") as CreateRoomActions?
            val error = bundle.getParcelable("error") as? UIText
            // A missing or mistyped action is ignored, so the sheet can close without reporting
            // anything.
            action?.let {
                when(action) {
                    CreateRoomActions.CREATE_ROOM_SUCCESS -> {
                        onEnterRoom(context)
                    }
                    CreateRoomActions.CREATE_ROOM_ERROR -> {
                        // An error is shown only when the sheet supplied one.
                        error?.let { viewModel.setErrorUIText(it) }
                    }
                }
            }
        }

        childFragmentManager.setFragmentResultListener(editVideoSheetKey, this ) { key, bundle ->
            val action = bundle.getSerializable("edit_video_action") as EditVideoActions?
            val updatedVideo = bundle.getParcelable("video_data") as VideoData?
            val error = bundle.getParcelable("error") as? UIText
            action?.let {
                when(action) {
                    EditVideoActions.EDIT_VIDEO_SUCCESS -> {
                        // A success without video data leaves the list unchanged.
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

        childFragmentManager.setFragmentResultListener(leaveRoomSheetKey, this ) { key, bundle ->
            val action = bundle.getSerializable("leave_room_action") as LeaveRoomActions?
            action?.let {
                when(action) {
                    LeaveRoomActions.LEAVE_ROOM -> {
                        // Leaving needs an attached activity. When activity is null the result is
                        // dropped and nothing is disconnected.
                        activity?.applicationContext?.let {
                            liveRoomViewModel.disconnectLiveKitRoom(it, true)
                        }
                    }
                }
            }
        }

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

        // Removing a premiere goes through the same endRoom path as the end-room sheet.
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

        childFragmentManager.setFragmentResultListener(selectTemplateSheetKey, this ) { key, bundle ->
            val action = bundle.getSerializable("templates_action") as TemplatesActions?
            val template = bundle.getParcelable("template_data") as TemplateData?
            val streamAction = bundle.getParcelable("stream_action") as Utility.StreamAction?
            action?.let {
                when(action) {
                    // SELECT_TEMPLATE without template data does nothing, while SKIP always opens
                    // the create sheet with no template.
                    TemplatesActions.SELECT_TEMPLATE -> template?.let {
                        showCreateRoomSheet(streamAction, template)
                    }
                    TemplatesActions.SKIP -> showCreateRoomSheet(streamAction, null)
                }
            }
        }
    }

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
            DashboardScreen(
                navController = findNavController(),
                viewModel = viewModel,
                liveRoomViewModel = liveRoomViewModel,
                mainViewModel = mainViewModel,
                feedbackViewModel = feedbackViewModel,
                enterRoom = { onEnterRoom(it) },
                createRoom = { showCreateRoomSheet(it, null) },
                selectTemplate = { showSelectTemplateSheet(it) },
                showLiveRoomOptions = { showLiveRoomOptions(it) },
                editVideo = { showEditVideoSheet(it) },
                refreshScreen = { refresh(it) },
                onEndLive = { showEndRoomSheet() },
                showAnalytics = { showVideoAnalyticsSheet(it) },
                onRemovePremiere = { showRemovePremiereVideoSheet() }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Refresh the clips list when the back stack entry asks for it
        if(getBackStackData<Boolean>("refresh_clips") == true) {
            viewModel.loadClips(false, true, null)
            viewModel.setSelectedTabType(DashboardListType.CLIPS)
            setCurrentBackStateEntry("refresh_clips", null)
        }
    }

    /**
     * Both permissions are required for direct entry. Otherwise the permission screen opens with
     * ENTER_ROOM.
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

    private fun showCreateRoomSheet(streamAction: Utility.StreamAction?, templateData: TemplateData?) {
        // If the create-room sheet is already showing, it is expanded instead of a second instance
        // being added. BottomSheetBehavior.from needs the sheet view's parent container, not the
        // view itself.
        val sheet = childFragmentManager.findFragmentByTag("CreateRoomBottomSheet")
        val parent = sheet?.view?.parent
        if(parent != null) {
            val behaviour = BottomSheetBehavior.from(parent as View)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            // A null stream action defaults to STREAM_NOW.
            CreateRoomBottomSheet.showBottomSheet(childFragmentManager, createRoomSheetKey, streamAction ?: Utility.StreamAction.STREAM_NOW, templateData)
        }
    }

    private fun showSelectTemplateSheet(streamAction: Utility.StreamAction?) {
        TemplatesBottomSheet.showBottomSheet(childFragmentManager, selectTemplateSheetKey, true, streamAction)
    }

    private fun showLiveRoomOptions(roomData: RoomData) {
        LiveRoomOptionsBottomSheet.showBottomSheet(childFragmentManager, liveRoomOptionsSheetKey, roomData)
    }

    /**
     * The VideoItem fields are copied into VideoData, the type the edit sheet takes and returns
     * under "video_data".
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

    private fun showVideoAnalyticsSheet(videoAnalyticsDataList: List<VideoAnalyticsData>) {
        VideoAnalyticsBottomSheet.showBottomSheet(childFragmentManager, "", videoAnalyticsDataList)
    }

    private fun showRemovePremiereVideoSheet() {
        RemovePremiereVideoBottomSheet.showBottomSheet(childFragmentManager, removePremiereSheetKey)
    }

    private fun endRoom() {
        // Without a live room id, or without an attached activity, no delete is requested.
        val roomId = liveRoomViewModel.liveRoomId ?: return
        activity?.applicationContext?.let {
            liveRoomViewModel.deleteRoom(it, roomId)
        }
    }

    /**
     * This runs a full, non-pull-to-refresh reload with the default arguments.
     */
    override fun refreshData() {
        super.refreshData()
        refresh()
    }

    /**
     * Only the video and clip loads receive the refresh flag. LiveRoomViewModel gets just
     * isPullToRefresh, and the platform calls take neither.
     */
    private fun refresh(isPullToRefresh: Boolean = false, refresh: Boolean = true) {
        viewModel.loadVideos(isPullToRefresh, refresh, null)
        viewModel.loadClips(isPullToRefresh, refresh, null)
        liveRoomViewModel.loadData(isPullToRefresh)
        connectPlatformsViewModel.platforms()
        connectPlatformsViewModel.rumbleChannels()
    }
}

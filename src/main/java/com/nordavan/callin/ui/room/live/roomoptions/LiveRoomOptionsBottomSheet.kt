/*
 * Shows a bottom sheet of live-room actions and reports the tapped action back to the opener
 * through the Fragment Result API. showBottomSheet and newInstance pack a request key, the
 * RoomData and a studio-options flag into the fragment arguments. onCreateView reads these back
 * and renders the Compose layout, which reads its state from three activity-scoped view models
 * shared with the live room screen. Every tap goes through setResult, which posts the action plus
 * the room data under the request key and then dismisses the sheet. The opener must register a
 * result listener for the same request key to receive the choice.
 */
package com.nordavan.callin.ui.room.live.roomoptions

import android.view.LayoutInflater
import android.view.ViewGroup
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import com.nordavan.callin.MainViewModel
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.BadgeSmall
import com.nordavan.callin.compose.common.bottomsheet.BottomSheetAction
import com.nordavan.callin.compose.common.bottomsheet.BottomSheetLayout
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.models.RoomData
import com.nordavan.callin.ui.room.live.LiveKitState
import com.nordavan.callin.ui.room.live.LiveRoomViewModel
import com.nordavan.callin.ui.room.live.callers.CallersViewModel
import com.nordavan.callin.util.Utility
import com.nordavan.callin.util.collectAsStateLifecycleAware
import com.nordavan.callin.util.getFormattedCount
import com.nordavan.callin.util.share
import dagger.hilt.android.AndroidEntryPoint

/**
 * A bottom sheet that shows different options to perform on the live room
 */
@AndroidEntryPoint
class LiveRoomOptionsBottomSheet : Hilt_LiveRoomOptionsBottomSheet() {

    /**
     * Scoped to the activity, so these are the same view model instances the live room screen
     * uses; the sheet only reads their state and forwards choices as results.
     */
    private val liveRoomViewModel: LiveRoomViewModel by activityViewModels()
    private val callersViewModel: CallersViewModel by activityViewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Builds the action list. The studio block appears only when showStudioOptions is true, while
     * the end or leave row is always shown for any user type.
     */
    @Composable
    private fun LiveRoomOptionsLayout(
        liveRoomViewModel: LiveRoomViewModel,
        callersViewModel: CallersViewModel,
        mainViewModel: MainViewModel,
        roomData: RoomData,
        showStudioOptions: Boolean,
    ) {
        // dismiss() is passed as the sheet's close callback, so closing it without a choice posts
        // no fragment result.
        BottomSheetLayout({ dismiss() }, true) {
            val context = LocalContext.current
            // Starts as PARTICIPANT until the first emission, so host-only rows stay hidden and
            // the leave row shows until the real user type arrives.
            val userType by liveRoomViewModel.userType.collectAsStateLifecycleAware(
                initial = Utility.UserType.PARTICIPANT
            )
            // roomItem can be null, and then queueLink is null and both campaign checks below see
            // no active deliverable or campaign.
            val roomItem = liveRoomViewModel.liveRoomResponse.value.toData()
            val screenShareEnabled = liveRoomViewModel.screenShareEnabled.value
            val participantWithScreenSharing = liveRoomViewModel.participantWithScreenSharing.value
            val liveKitConnectionState by liveRoomViewModel.liveKitConnectionState.collectAsStateLifecycleAware(
                initial = LiveKitState.NotConnected
            )
            val deleteRoomResponse by liveRoomViewModel.deleteRoomResponse.collectAsStateLifecycleAware(
                initial = Resource.Empty
            )
            // Delegated with by from Compose State, so the rows recompose when the camera or
            // stop-stream state changes.
            val stopStreamResponse by liveRoomViewModel.stopStreamResponse
            val cameraEnabled by liveRoomViewModel.cameraEnabled

            val totalCallersCount by callersViewModel.totalCallersCount
            val isCallerQueueOpen by callersViewModel.isCallerQueueOpen
            val queueLink = roomItem?.queueLink
            // Both conditions are needed: with the queue open but no link (queueLink null), the
            // share row is skipped and the callers row keeps its divider.
            val hasCallerLink = isCallerQueueOpen && queueLink != null

            val canUseAdsCenter by mainViewModel.canUseAdCenter

            // Campaigns are offered only when the ad center is usable and the canvas has neither
            // an active deliverable nor an active campaign. Because of the safe calls, a null
            // roomItem makes both chains null, so with canUseAdsCenter true the row still shows.
            val showCampaigns = canUseAdsCenter &&
                    roomItem?.canvas?.fragments?.canvasItem?.activeDeliverable?.fragments?.rACDeliverableItem == null &&
                    roomItem?.canvas?.fragments?.canvasItem?.activeCampaign?.fragments?.rACCampaignItem == null

            // The nested scroll interop connection lets this scrollable column work with the
            // View-based bottom sheet's own drag handling instead of both fighting over the
            // gesture.
            Column(
                modifier = Modifier
                    .nestedScroll(rememberNestedScrollInteropConnection())
                    .verticalScroll(rememberScrollState())
                    .padding(vertical = 40.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                if (showStudioOptions) {
                    // Flip camera is offered only while the local camera is on.
                    if (cameraEnabled) {
                        BottomSheetAction(
                            label = stringResource(R.string.flip_camera),
                            icon = R.drawable.ic_camera_flip,
                            onClick = { setResult(LiveRoomOptionsActions.FLIP_CAMERA, roomData) },
                        )
                    }

                    // Screen share rows appear only while the LiveKit connection is in the
                    // Connected state; in any other state neither start nor stop is offered.
                    if (liveKitConnectionState is LiveKitState.Connected) {
                        if (screenShareEnabled) {
                            BottomSheetAction(
                                label = stringResource(R.string.end_my_screen_share),
                                icon = R.drawable.ic_screen_share,
                                showDivider = true,
                                onClick = {
                                    setResult(LiveRoomOptionsActions.STOP_SCREEN_SHARE, roomData)
                                },
                            )
                        } else {
                            // Start sharing stays visible but is disabled while another
                            // participant is sharing, that is while participantWithScreenSharing
                            // is non-null.
                            val title = stringResource(R.string.share_my_screen)
                            BottomSheetAction(
                                label = title,
                                icon = R.drawable.ic_screen_share,
                                enabled = participantWithScreenSharing == null,
                                showDivider = true,
                                onClick = {
                                    setResult(LiveRoomOptionsActions.START_SCREEN_SHARE, roomData)
                                },
                            )
                        }
                    }

                    // The badge shows only for a positive count. The divider moves to the
                    // share-link row when that row exists, so exactly one divider closes the
                    // callers group.
                    BottomSheetAction(
                        label = stringResource(R.string.callers),
                        icon = R.drawable.ic_call,
                        tag = {
                            if (totalCallersCount > 0) {
                                BadgeSmall(totalCallersCount.getFormattedCount())
                            }
                        },
                        showDivider = !hasCallerLink,
                        onClick = { setResult(LiveRoomOptionsActions.CALLERS, roomData) },
                    )

                    if (hasCallerLink) {
                        BottomSheetAction(
                            label = stringResource(R.string.share_caller_link),
                            icon = R.drawable.ic_link,
                            showDivider = true,
                            onClick = {
                                queueLink?.let { context.share(it) }
                            },
                        )
                    }

                    // Studio tools need both showStudioOptions and the HOST user type.
                    if (userType == Utility.UserType.HOST) {
                        Text(
                            text = stringResource(R.string.studio),
                            style = CallinTheme.typography.nanoBold,
                            color = CallinTheme.colors.ocean,
                            modifier = Modifier.padding(
                                horizontal = 40.dp,
                                vertical = CallinTheme.dimensions.paddingSmall,
                            ),
                        )

                        BottomSheetAction(
                            label = stringResource(R.string.theme),
                            icon = R.drawable.ic_edit,
                            onClick = { setResult(LiveRoomOptionsActions.CANVAS_THEME, roomData) },
                        )
                        BottomSheetAction(
                            label = stringResource(R.string.text),
                            icon = R.drawable.ic_transcript,
                            onClick = { setResult(LiveRoomOptionsActions.STUDIO_TEXT, roomData) },
                        )
                        // Media closes the studio group with a divider unless the campaigns row
                        // follows and takes the divider instead.
                        BottomSheetAction(
                            label = stringResource(R.string.media),
                            icon = R.drawable.ic_media,
                            onClick = { setResult(LiveRoomOptionsActions.STUDIO_MEDIA, roomData) },
                            showDivider = !showCampaigns,
                        )
                        if (showCampaigns) {
                            BottomSheetAction(
                                label = stringResource(R.string.campaigns),
                                icon = R.drawable.ic_video_episode,
                                onClick = { setResult(LiveRoomOptionsActions.CAMPAIGNS, roomData) },
                                showDivider = true,
                            )
                        }
                    }
                }

                // Hosts get wrap up, which is disabled while either the stop-stream or the
                // delete-room request is loading. Any other user type gets a plain leave row.
                if (userType == Utility.UserType.HOST) {
                    BottomSheetAction(
                        label = stringResource(R.string.wrap_up_and_leave),
                        icon = R.drawable.ic_set_end,
                        enabled = !stopStreamResponse.isLoading() &&
                                !deleteRoomResponse.isLoading(),
                        onClick = { setResult(LiveRoomOptionsActions.END_ROOM, roomData) },
                    )
                } else {
                    BottomSheetAction(
                        label = stringResource(R.string.leave_stream),
                        icon = R.drawable.ic_set_end,
                        onClick = { setResult(LiveRoomOptionsActions.LEAVE_ROOM, roomData) },
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by super is discarded; the sheet's content view is the Compose host
        // returned by getBottomSheetComposeView.
        super.onCreateView(inflater, container, savedInstanceState)
        return getBottomSheetComposeView {
            // If the arguments hold no RoomData, nothing is composed and the sheet opens empty. A
            // missing studio flag counts as false.
            val roomData = arguments?.getParcelable<RoomData>(ROOM_DATA)
            val showStudioOptions = arguments?.getBoolean(SHOW_STUDIO_OPTIONS) ?: false
            roomData?.let {
                LiveRoomOptionsLayout(
                    liveRoomViewModel = liveRoomViewModel,
                    callersViewModel = callersViewModel,
                    mainViewModel = mainViewModel,
                    roomData = it,
                    showStudioOptions = showStudioOptions,
                )
            }
        }
    }

    /**
     * Posts the action and the room data under the request key taken from the arguments. With no
     * request key nothing is posted, but the sheet is still dismissed. The enum is stored in the
     * bundle as a Serializable, so the listener reads it back under LIVE_ROOM_OPTIONS_ACTION.
     */
    fun setResult(action: LiveRoomOptionsActions, roomData: RoomData) {
        arguments?.getString("request_key")?.let { requestKey ->
            setFragmentResult(
                requestKey,
                bundleOf(
                    LIVE_ROOM_OPTIONS_ACTION to action,
                    ROOM_DATA to roomData,
                )
            )
        }
        // Runs after the result is set and whether or not a result was posted, so every action
        // closes the sheet.
        dismiss()
    }

    companion object {

        /**
         * Keys shared by the arguments and the result bundle. ROOM_DATA is used in both, so a
         * listener reads the room data under the same key used to open the sheet.
         */
        const val LIVE_ROOM_OPTIONS_ACTION = "live_room_options_action"
        const val ROOM_DATA = "room_data"
        const val SHOW_STUDIO_OPTIONS = "show_studio_options"

        /**
         * The request key is stored under a literal key that setResult reads back; the two strings
         * must stay equal or results are silently dropped.
         */
        fun newInstance(
            requestKey: String,
            roomData: RoomData,
            showStudioOptions: Boolean,
        ): LiveRoomOptionsBottomSheet {
            return LiveRoomOptionsBottomSheet().apply {
                arguments = bundleOf(
                    "request_key" to requestKey,
                    ROOM_DATA to roomData,
                    SHOW_STUDIO_OPTIONS to showStudioOptions,
                )
            }
        }

        /**
         * Creates the sheet and shows it in one step, then returns the instance. Studio options
         * default to off, and the default tag lets the sheet be found in the FragmentManager.
         */
        fun showBottomSheet(
            fragmentManager: FragmentManager,
            requestKey: String,
            roomData: RoomData,
            showStudioOptions: Boolean = false,
            tag: String = "LiveRoomOptionsBottomSheet",
        ): LiveRoomOptionsBottomSheet {
            return newInstance(requestKey, roomData, showStudioOptions).apply {
                show(fragmentManager, tag)
            }
        }
    }
}

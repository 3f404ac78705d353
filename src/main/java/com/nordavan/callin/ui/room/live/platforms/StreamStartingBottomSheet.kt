/*
 * Shows a bottom sheet that cannot be cancelled while a live room's stream starts. It lists each
 * destination platform with its status and, depending on the room's stream status, any Rumble
 * error and the user's role, offers end, continue or dismiss actions. All data comes from the
 * activity-scoped LiveRoomViewModel, and every action is routed back to it. The End stream button
 * opens EndStreamBottomSheet as a child sheet. Its answer comes back through a fragment result
 * listener under endStreamSheetKey, which then calls stopStream.
 */
package com.nordavan.callin.ui.room.live.platforms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.IconWithResource
import com.nordavan.callin.compose.common.bottomsheet.BottomSheetLayout
import com.nordavan.callin.compose.common.button.Button
import com.nordavan.callin.compose.common.button.ButtonSize
import com.nordavan.callin.compose.common.button.ButtonType
import com.nordavan.callin.compose.common.images.GlideDefaultImage
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.type.PlatformStreamStatus
import com.nordavan.callin.type.StreamStatus
import com.nordavan.callin.type.Visibility
import com.nordavan.callin.ui.room.live.LiveRoomViewModel
import com.nordavan.callin.ui.room.live.useroptions.EndStreamActions
import com.nordavan.callin.ui.room.live.useroptions.EndStreamBottomSheet
import com.nordavan.callin.util.Utility
import com.nordavan.callin.util.collectAsStateLifecycleAware
import com.nordavan.callin.util.isFacebook
import com.nordavan.callin.util.isHostOrModerator
import com.nordavan.callin.util.isRumble
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StreamStartingBottomSheet : Hilt_StreamStartingBottomSheet() {

    /**
     * activityViewModels gives this sheet the same LiveRoomViewModel instance as the host
     * activity, so stream state changed elsewhere is what this sheet renders.
     */
    private val liveRoomViewModel: LiveRoomViewModel by activityViewModels()
    /**
     * The same key is passed when showing the child sheet and when registering the listener; if
     * they differed, the end-stream choice would never arrive.
     */
    private val endStreamSheetKey = "end_stream_sheet_key"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps no longer close the dialog, so the user has to leave
        // through the buttons, which report to the view model.
        isCancelable = false

        // Registered in onCreate on the child manager with this fragment as lifecycle owner, so it
        // is in place before the child sheet can answer and is registered again after recreation;
        // results are delivered only once this fragment is at least started.
        childFragmentManager.setFragmentResultListener(endStreamSheetKey, this) { _, bundle ->
            when (bundle.getSerializable("end_stream_action") as EndStreamActions?) {
                EndStreamActions.END_STREAM -> {
                    // With no room id the end choice is dropped and no stop request is made.
                    liveRoomViewModel.liveRoomId?.let { roomId ->
                        liveRoomViewModel.stopStream(roomId)
                    }
                }

                else -> {}
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The composable gets the shared view model plus a callback that opens the end-stream
        // sheet, keeping fragment-manager work out of the UI code.
        return getBottomSheetComposeView {
            StreamStartingConfirmationLayout(liveRoomViewModel) { showEndStreamSheet() }
        }
    }

    /**
     * Shown on childFragmentManager, the manager the result listener in onCreate is registered on.
     */
    fun showEndStreamSheet() {
        EndStreamBottomSheet.showBottomSheet(
            childFragmentManager,
            endStreamSheetKey,
        )
    }

    @Composable
    private fun StreamStartingConfirmationLayout(
        model: LiveRoomViewModel,
        showEndStreamSheet: () -> Unit
    ) {
        // Dismissal only sets the view model flag to false; the same lambda serves the sheet's
        // dismiss request and the Dismiss button.
        val onDismiss = { model.setShowStreamStartingSheet(false) }
        BottomSheetLayout(
            onDismissRequest = onDismiss
        ) {
            // Current values are read on each composition of the sheet content, so the layout
            // follows the latest room, status and request states.
            val roomResponse = model.liveRoomResponse.value.toData()
            val streamStatus = model.streamStatus.value
            val stopStreamResponse = model.stopStreamResponse.value
            val confirmStreamResponse = model.confirmStreamResponse.value
            // The collected role starts as PARTICIPANT, so host and moderator controls stay hidden
            // until the real user type is emitted.
            val userType = model.userType.collectAsStateLifecycleAware(Utility.UserType.PARTICIPANT).value
            // Null when room data or its platform list is missing; then no platform rows are
            // drawn, isRumbleError is false and errorPlatforms is null.
            val platformStream = roomResponse?.platforms?.map { it.fragments.platformStreamItem }
            // True when any Rumble platform is in ERROR, e.g. [YouTube ERROR, Rumble LIVE] gives
            // false and [Rumble ERROR] gives true; true hides the countdown and the end/continue
            // controls and shows Dismiss instead.
            val isRumbleError =
                platformStream?.firstOrNull { it.isRumble() && it.status == PlatformStreamStatus.ERROR } != null
            val errorPlatforms = platformStream?.filter { it.status == PlatformStreamStatus.ERROR }
            val endingInCountdown = model.abortingInDuration.value
            val roomVisibility = roomResponse?.rumbleVisibility
            val localsOnly = roomResponse?.localsOnly ?: false

            LazyColumn(
                modifier = Modifier
                    .nestedScroll(rememberNestedScrollInteropConnection())
                    .padding(horizontal = CallinTheme.dimensions.paddingLarge)
            ) {
                // The error title is used for both READY_SOME_ERROR and ERROR; every other status,
                // including null, gets the starting title.
                item {
                    Text(
                        text = stringResource(
                            id = if (streamStatus == StreamStatus.READY_SOME_ERROR || streamStatus == StreamStatus.ERROR) {
                                R.string.stream_starting_error_title
                            } else {
                                R.string.stream_starting_title
                            }
                        ),
                        color = CallinTheme.colors.onSurface,
                        style = CallinTheme.typography.bodyBold,
                        modifier = Modifier.padding(top = CallinTheme.dimensions.paddingLarge)
                    )
                }

                // The locals-only notice is added only for hosts or moderators with no Rumble
                // error; inside that, it animates in only when some platforms failed and the room
                // is locals-only.
                if (!isRumbleError && userType.isHostOrModerator()) {
                    item {
                        AnimatedVisibility(
                            visible = streamStatus == StreamStatus.READY_SOME_ERROR && localsOnly,
                            enter = expandVertically(),
                            exit = shrinkVertically(),
                        ) {
                            Text(
                                text = stringResource(R.string.stream_failed_locals_only_desc),
                                color = CallinTheme.colors.onSurface,
                                style = CallinTheme.typography.body,
                                modifier = Modifier.padding(top = 40.dp)
                            )
                        }
                    }
                }

                // Unlike the controls below, the countdown is not limited by role; it needs a
                // partial failure, no Rumble error and a non-null abortingInDuration.
                if (!isRumbleError && streamStatus == StreamStatus.READY_SOME_ERROR && endingInCountdown != null) {
                    item {
                        Text(
                            text = stringResource(R.string.stream_ending_in, endingInCountdown),
                            color = CallinTheme.colors.onBackground,
                            style = CallinTheme.typography.smallBold,
                            modifier = Modifier.padding(top = 40.dp)
                        )
                    }
                }

                item {
                    Text(
                        text = stringResource(R.string.destinations),
                        color = CallinTheme.colors.onSurface,
                        style = CallinTheme.typography.smallBold,
                        modifier = Modifier.padding(
                            top = 40.dp,
                            bottom = CallinTheme.dimensions.paddingDefault
                        )
                    )
                }
                // One row per platform in list order. The private badge is limited to Rumble and
                // Facebook rows, and only when the room's rumbleVisibility is private_. For
                // example, a Facebook row in a private room shows the lock, but a YouTube row
                // never does.
                platformStream?.let { platformsStream ->
                    items(platformsStream) { platformStatus ->
                        StartingPlatformStatus(
                            label = platformStatus.name,
                            icon = platformStatus.icon,
                            streamStatus = platformStatus.status,
                            isPrivate = (platformStatus.isRumble() || platformStatus.isFacebook()) &&
                                    roomVisibility == Visibility.private_
                        )
                    }
                }

                // End and continue controls appear only for hosts or moderators with no Rumble
                // error, and animate in on a partial failure.
                if (!isRumbleError && userType.isHostOrModerator()) {
                    item {
                        AnimatedVisibility(
                            visible = streamStatus == StreamStatus.READY_SOME_ERROR,
                            enter = expandVertically(),
                            exit = shrinkVertically(),
                        ) {
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // The end button is disabled while a confirm request is loading
                                // and shows its own spinner while stop is loading; the continue
                                // button mirrors this, so the UI never lets both requests start
                                // together.
                                Button(
                                    text = stringResource(R.string.end_stream),
                                    onClick = showEndStreamSheet,
                                    modifier = Modifier
                                        .padding(top = CallinTheme.dimensions.paddingLarge)
                                        .fillMaxWidth(),
                                    enabled = !confirmStreamResponse.isLoading(),
                                    loading = stopStreamResponse.isLoading(),
                                    buttonType = ButtonType.SPECIAL,
                                    buttonSize = ButtonSize.MEDIUM,
                                )
                                // Locals-only rooms get no continue option, leaving End stream as
                                // their only choice after a partial failure.
                                if (!localsOnly) {
                                    // The continue button needs at least one failed platform; an
                                    // empty or null list shows nothing.
                                    errorPlatforms?.takeIf {
                                        it.isNotEmpty()
                                    }?.let {
                                        // The label names the single failed platform, or gives a
                                        // count for more, e.g. three failed platforms use
                                        // continue_without_platforms with 3.
                                        val continueText = if (it.size == 1) {
                                            stringResource(
                                                R.string.continue_without,
                                                it.first().name
                                            )
                                        } else {
                                            stringResource(
                                                R.string.continue_without_platforms,
                                                it.size
                                            )
                                        }
                                        Button(
                                            text = continueText,
                                            onClick = {
                                                model.liveRoomId?.let { model.confirmStream(it) }
                                            },
                                            modifier = Modifier
                                                .padding(
                                                    top = CallinTheme.dimensions.paddingDefault,
                                                    bottom = CallinTheme.dimensions.paddingSmall
                                                )
                                                .fillMaxWidth(),
                                            enabled = !stopStreamResponse.isLoading(),
                                            loading = confirmStreamResponse.isLoading(),
                                            buttonType = ButtonType.SECONDARY,
                                            buttonSize = ButtonSize.MEDIUM,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // Dismiss is shown to every role, for a Rumble error or a full ERROR status, the
                // cases where no end or continue controls appear.
                item {
                    AnimatedVisibility(
                        visible = isRumbleError || streamStatus == StreamStatus.ERROR,
                        enter = expandVertically(),
                        exit = shrinkVertically(),
                    ) {
                        Button(
                            text = stringResource(R.string.dismiss),
                            onClick = onDismiss,
                            buttonType = ButtonType.SPECIAL,
                            buttonSize = ButtonSize.MEDIUM,
                            modifier = Modifier
                                .padding(
                                    top = CallinTheme.dimensions.paddingLarge,
                                    bottom = CallinTheme.dimensions.paddingSmall
                                )
                                .fillMaxWidth(),
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The request key travels in the arguments bundle, so it survives fragment recreation.
         */
        fun newInstance(requestKey: String): StreamStartingBottomSheet {
            // Supply input as arguments.
            val args = bundleOf(
                "request_key" to requestKey,
            )

            val fragment = StreamStartingBottomSheet()
            fragment.arguments = args
            return fragment
        }

        /**
         * Builds the sheet, shows it under the given tag and returns the instance to the caller.
         */
        fun showBottomSheet(
            fragmentManager: FragmentManager,
            requestKey: String,
            tag: String = "StreamStartingBottomSheet"
        ): StreamStartingBottomSheet {
            return newInstance(requestKey = requestKey)
                .apply { show(fragmentManager, tag) }
        }
    }
}

/**
 * Draws one platform row: the icon, the name cut to one line, an optional private badge, then an
 * indicator chosen from the platform's stream status.
 */
@Composable
internal fun StartingPlatformStatus(
    label: String,
    icon: String,
    streamStatus: PlatformStreamStatus?,
    isPrivate: Boolean
) {
    // The row background and the spinner colour both switch on the system dark theme.
    val isDarkTheme = isSystemInDarkTheme()
    Row(
        modifier = Modifier
            .padding(vertical = CallinTheme.dimensions.paddingSmall)
            .fillMaxWidth()
            .clip(CallinTheme.shapes.medium)
            .background(
                color = when (isDarkTheme) {
                    true -> CallinTheme.colors.indigo
                    false -> CallinTheme.colors.cloud
                }
            )
            .padding(
                vertical = CallinTheme.dimensions.paddingMedium,
                horizontal = CallinTheme.dimensions.paddingDefault
            ),
        horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        GlideDefaultImage(
            imageUrl = icon,
            modifier = Modifier
                .size(16.dp)
        )
        // Weight 1 lets the name take all leftover width, so the badges stay at the right edge and
        // a long name is cut with an ellipsis.
        Text(
            modifier = Modifier.weight(1f),
            text = label,
            style = CallinTheme.typography.smallBold,
            color = CallinTheme.colors.onBackground,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // The private badge comes before the status indicator, so a private platform shows both.
        if (isPrivate) {
            StatusWithIcon(
                icon = R.drawable.ic_lock_alt,
                status = stringResource(R.string.private_),
                iconTint = CallinTheme.colors.accent,
                statusTint = CallinTheme.colors.accent
            )
        }
        // Null and any status not listed here draw no indicator at the end of the row.
        when (streamStatus) {
            // Both not-started and starting platforms show the same small spinner.
            PlatformStreamStatus.NOT_STARTED, PlatformStreamStatus.STARTING -> {
                CircularProgressIndicator(
                    modifier = Modifier.size(14.dp),
                    color = if (isDarkTheme) CallinTheme.colors.ocean else CallinTheme.colors.ice,
                    strokeWidth = 2.dp,
                    strokeCap = StrokeCap.Round
                )
            }

            PlatformStreamStatus.LIVE -> {
                // An unspecified tint leaves the check icon in its own colours.
                StatusWithIcon(
                    icon = R.drawable.ic_checked,
                    status = stringResource(R.string.ready),
                    iconTint = Color.Unspecified,
                    statusTint = CallinTheme.colors.primary
                )
            }

            PlatformStreamStatus.ERROR -> {
                StatusWithIcon(
                    icon = R.drawable.ic_error_fill,
                    status = stringResource(R.string.error),
                    iconTint = CallinTheme.colors.error,
                    statusTint = CallinTheme.colors.error
                )
            }

            else -> Unit
        }
    }
}

@Composable
private fun StatusWithIcon(icon: Int, status: String, iconTint: Color, statusTint: Color) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingMini),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconWithResource(
            icon = icon,
            modifier = Modifier.size(12.dp),
            tint = iconTint
        )
        Text(
            text = status,
            color = statusTint,
            style = CallinTheme.typography.tinyBold
        )
    }
}

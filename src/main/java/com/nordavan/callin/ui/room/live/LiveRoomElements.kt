package com.nordavan.callin.ui.room.live

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.nordavan.callin.BuildConfig
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.IconWithResource
import com.nordavan.callin.compose.common.LiveIndicator
import com.nordavan.callin.compose.common.Separator
import com.nordavan.callin.compose.common.button.Button
import com.nordavan.callin.compose.common.button.ButtonSize
import com.nordavan.callin.compose.common.button.ButtonType
import com.nordavan.callin.compose.common.button.IconButton
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.fragment.PlatformStreamItem
import com.nordavan.callin.type.StreamStatus
import com.nordavan.callin.type.StreamVisibilitySetting
import com.nordavan.callin.util.Utility
import com.nordavan.callin.util.collectAsStateLifecycleAware
import com.nordavan.callin.util.getRelativeDateTime
import com.nordavan.callin.util.isHostOrModerator
import com.nordavan.callin.util.isLocals
import com.nordavan.callin.util.isRumble

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun LiveRoomToolbar(
    modifier: Modifier,
    viewModel: LiveRoomViewModel,
    showStatsSheet: () -> Unit,
    showRoomInfoSheet: () -> Unit,
    showEndStreamSheet: () -> Unit,
    showEndRoomSheet: () -> Unit,
    showStreamAdvanceSettingsSheet: () -> Unit,
    showEditRoomSheet: () -> Unit,
    showStartStreamConfirmationSheet: () -> Unit
) {
    // Dark mode picks both the chip background and which Locals icon is drawn.
    val isDarkMode = isSystemInDarkTheme()

    val streamingStatus by viewModel.streamStatus
    // Until the flow emits, the user is treated as a participant, so host and moderator controls
    // are hidden at first.
    val localUserType by viewModel.userType.collectAsStateLifecycleAware(Utility.UserType.PARTICIPANT)
    val liveKitState by viewModel.liveKitConnectionState.collectAsStateLifecycleAware(LiveKitState.NotConnected)
    val streamDuration by viewModel.streamingDuration
    val totalViewersCount by viewModel.totalViewersCount
    val startStreamResponse by viewModel.startStreamResponse
    val streamEndOrErrorResponse by viewModel.stopStreamResponse
    val stopRoomResponse by viewModel.deleteRoomResponse.collectAsStateLifecycleAware(Resource.Empty)
    // This may be null. In that case the platform list is empty and no schedule is shown.
    val liveRoom = viewModel.liveRoomResponse.value.toData()
    val rumbleStreamExpired by viewModel.rumbleStreamExpired

    // A missing room or a missing platform list both become an empty list, so the counts below are
    // 0.
    val liveRoomPlatforms: List<PlatformStreamItem> =
        liveRoom?.platforms?.map { it.fragments.platformStreamItem } ?: emptyList()

    val preStreamSection = @Composable {
        if (localUserType.isHostOrModerator()) {
            if (rumbleStreamExpired) {
                Button(
                    stringResource(R.string.end),
                    type = ButtonType.SPECIAL,
                    size = ButtonSize.MEDIUM,
                    isLoading = streamEndOrErrorResponse.isLoading() || stopRoomResponse.isLoading(),
                    onClick = showEndRoomSheet
                )
                IconWithResource(
                    R.drawable.ic_calendar,
                    modifier = Modifier.size(16.dp),
                    tint = CallinTheme.colors.error
                )
                Text(
                    text = stringResource(R.string.stream_expired),
                    style = CallinTheme.typography.nanoBold,
                    color = CallinTheme.colors.error
                )
            } else {
                Button(
                    stringResource(R.string.go_live),
                    size = ButtonSize.MEDIUM,
                    isLoading = startStreamResponse.isLoading(),
                    isEnabled = liveKitState is LiveKitState.Connected,
                    onClick = showStartStreamConfirmationSheet
                )
                // This branch runs only for a room with a scheduled time; an unscheduled room
                // shows just the Go live button.
                if (liveRoom?.scheduledAt != null) {
                    IconWithResource(
                        R.drawable.ic_calendar,
                        modifier = Modifier.size(16.dp),
                        tint = CallinTheme.colors.accent
                    )
                    Text(
                        text = getRelativeDateTime(liveRoom.scheduledAt),
                        style = CallinTheme.typography.miniBold,
                        color = CallinTheme.colors.accent
                    )
                }
            }
        } else {
            Text(
                text = stringResource(R.string.pre_stream),
                style = CallinTheme.typography.mini,
                color = CallinTheme.colors.ocean
            )
        }
    }

    @Composable
    fun liveStreamSection() {
        if (localUserType.isHostOrModerator()) {
            Button(
                stringResource(R.string.end_stream),
                type = ButtonType.SPECIAL,
                size = ButtonSize.MEDIUM,
                isLoading = streamEndOrErrorResponse.isLoading(),
                onClick = showEndStreamSheet
            )
        }
        LiveIndicator(streamDuration)
    }

    @Composable
    fun postStreamSection() {
        // Only the host gets End after the stream, while moderators also get controls before and
        // during it.
        if (localUserType == Utility.UserType.HOST) {
            Button(
                stringResource(R.string.end),
                type = ButtonType.SPECIAL,
                size = ButtonSize.MEDIUM,
                onClick = showEndRoomSheet,
                isLoading = streamEndOrErrorResponse.isLoading() || stopRoomResponse.isLoading()
            )
        }
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = stringResource(R.string.stream_ended),
                style = CallinTheme.typography.mini,
                color = CallinTheme.colors.ocean
            )
            // A null duration renders as empty text, leaving only the "ended" label.
            Text(
                text = streamDuration ?: "",
                style = CallinTheme.typography.miniBold,
                color = CallinTheme.colors.ocean
            )
        }
    }

    val liveStreamRumble =
        @Composable {
            // With no platforms, or only Rumble ones, this section draws nothing.
            val nonRumblePlatformsCount = liveRoomPlatforms.count { !it.isRumble() }

            if (nonRumblePlatformsCount > 0) {
                // The flag is true when the room is Locals-only, or when the platforms are exactly
                // one Rumble and one Locals entry. Otherwise the redirect button is drawn here as
                // a side effect and the flag is false, so the redirect button and the Locals chip
                // never appear together.
                val localsSectionDisplayed = if (liveRoom?.localsOnly != true) {
                    val isMultiStreamWithRumbleAndLocals =
                        liveRoomPlatforms.size == 2 && liveRoomPlatforms.any { it.isRumble() } && liveRoomPlatforms.any { it.isLocals() }
                    if (!isMultiStreamWithRumbleAndLocals) {
                        IconButton(
                            R.drawable.ic_redirect,
                            onClick = showStreamAdvanceSettingsSheet,
                            contentDescription = stringResource(R.string.stream_advance_settings_title),
                            type = ButtonType.GHOST,
                            size = ButtonSize.MEDIUM
                        )
                        false
                    } else {
                        true
                    }
                } else {
                    true
                }

                // The Locals chip is also hidden when stream visibility is LOCALS_ONLY, even if
                // the flag above is true.
                if (localsSectionDisplayed && liveRoom?.streamVisibilitySetting != StreamVisibilitySetting.LOCALS_ONLY) {
                    Row(
                        modifier = Modifier
                            .clip(CallinTheme.shapes.curved)
                            .background(if (isDarkMode) CallinTheme.colors.navy else CallinTheme.colors.sky)
                            .clickable(
                                onClick = showStreamAdvanceSettingsSheet
                            )
                            .semantics(mergeDescendants = true) { }
                            .padding(
                                horizontal = CallinTheme.dimensions.paddingMedium,
                                vertical = CallinTheme.dimensions.paddingSmall
                            ),
                        horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        IconWithResource(
                            if (isDarkMode) R.drawable.ic_locals_dark else R.drawable.ic_locals_light,
                            contentDescription = stringResource(R.string.stream_advance_settings_locals_only_title)
                        )
                    }
                }
            }
        }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = CallinTheme.dimensions.paddingLarge,
                    vertical = CallinTheme.dimensions.paddingMedium
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier.weight(1f, true),
                horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null status means the stream has not started. STILL_LIVE is handled as
                // post-stream, like ENDED, and any other status leaves this area empty.
                when (streamingStatus) {
                    null -> preStreamSection()
                    StreamStatus.STARTING, StreamStatus.LIVE -> {
                        liveStreamSection()
                    }

                    StreamStatus.ENDED, StreamStatus.STILL_LIVE -> postStreamSection()
                    else -> {
                        // Do nothing
                    }
                }
            }
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The room info button exists only in builds with DEBUG_MODE set.
                if (BuildConfig.DEBUG_MODE) {
                    IconButton(
                        R.drawable.ic_info,
                        onClick = showRoomInfoSheet,
                        contentDescription = stringResource(R.string.info),
                        type = ButtonType.GHOST,
                        size = ButtonSize.MEDIUM
                    )
                }

                // The viewer count and the host controls show only before or during a stream;
                // after it ends this side stays empty apart from the debug info button.
                when (streamingStatus) {
                    null, StreamStatus.STARTING, StreamStatus.LIVE -> {
                        // The current status is passed along so the count can render differently
                        // before and during the stream.
                        TotalViewersCount(status = streamingStatus, count = totalViewersCount, showStatsSheet = showStatsSheet)

                        if (localUserType.isHostOrModerator()) {
                            when (streamingStatus) {
                                StreamStatus.STARTING, StreamStatus.LIVE -> liveStreamRumble()

                                // Before the stream, hosts and moderators get room settings
                                // instead of the platform controls.
                                null -> IconButton(
                                    R.drawable.ic_settings,
                                    onClick = showEditRoomSheet,
                                    contentDescription = stringResource(R.string.stream_settings),
                                    type = ButtonType.GHOST,
                                    size = ButtonSize.MEDIUM
                                )

                                else -> {}
                            }
                        }
                    }

                    else -> {
                        // Do nothing
                    }
                }
            }
        }
        Separator(Modifier.fillMaxWidth())
    }
}

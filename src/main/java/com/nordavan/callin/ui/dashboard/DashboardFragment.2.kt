package com.nordavan.callin.ui.dashboard

import android.content.Context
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
import androidx.navigation.NavController
import com.nordavan.callin.BuildConfig
import com.nordavan.callin.MainViewModel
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
import com.nordavan.callin.fragment.RoomItem
import com.nordavan.callin.fragment.VideoItem
import com.nordavan.callin.models.RoomData
import com.nordavan.callin.models.VideoAnalyticsData
import com.nordavan.callin.models.createRoomData
import com.nordavan.callin.type.PlatformStreamStatus
import com.nordavan.callin.type.StreamStatus
import com.nordavan.callin.type.StreamVisibilitySetting
import com.nordavan.callin.ui.feedback.FeedbackViewModel
import com.nordavan.callin.ui.room.live.LiveRoomViewModel
import com.nordavan.callin.util.Utility
import com.nordavan.callin.util.collectAsStateLifecycleAware
import com.nordavan.callin.util.getRelativeDateTime
import com.skydoves.landscapist.ImageOptions
import io.livekit.android.room.participant.Participant
import com.nordavan.callin.R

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
    // Captured here for the duration strings and for entering a room.
    val context = LocalContext.current
    // One remembered host serves every snackbar below. Each message is cleared on dismiss, so the
    // same text is not shown again on the next recomposition.
    val snackbarHostState = remember { SnackbarHostState() }

    ScaffoldLayout(
        useSpecialSnackbarHost = true,
        showTopBar = false,
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { paddingValues ->
        val isRefreshing = viewModel.isRefreshing.value
        val isLiveRoomRefreshing = liveRoomViewModel.isRefreshing.value
        val videoListResponse = viewModel.videoListResponse.value
        val clipListResponse = viewModel.clipListResponse.value
        // Missing data, for example while loading or after an error, becomes an empty list. The
        // empty-state check and items() then work without null checks.
        val videoList = videoListResponse.toData() ?: arrayListOf()
        val clipList = clipListResponse.toData() ?: arrayListOf()

        // The user counts as a participant until the flow emits. Until then the premiere card and
        // the host-only wrap-up button stay hidden.
        val userType = liveRoomViewModel.userType.collectAsStateLifecycleAware(Utility.UserType.PARTICIPANT).value
        val liveRoomResponse = liveRoomViewModel.liveRoomResponse.value
        val rumbleStreamExpired = liveRoomViewModel.rumbleStreamExpired.value
        val deleteRoomResponse = liveRoomViewModel.deleteRoomResponse.collectAsStateLifecycleAware(
            Resource.Empty
        ).value

        // With no saved templates the create sheet opens directly. Otherwise the user picks a
        // template first, with the same stream action passed through.
        val templateList = mainViewModel.templateListResponse.value.toData() ?: arrayListOf()

        val showVideoProcessingItem = liveRoomViewModel.showVideoProcessingItem.value
        val videoProcessingItemProgress = liveRoomViewModel.videoProcessingItemProgress.value

        // The pull state counts as refreshing while either the dashboard or the live room view
        // model is refreshing. A pull always calls refresh with true.
        val pullRefreshState = rememberPullRefreshState(
            refreshing = isRefreshing || isLiveRoomRefreshing,
            onRefresh = { refresh(true) }
        )

        // Both flags start false, so their snackbars stay hidden until the main view model sets
        // them.
        val wasUserKicked = mainViewModel.wasUserKicked.collectAsStateLifecycleAware(false).value
        val roomEnded = mainViewModel.roomEnded.collectAsStateLifecycleAware(false).value

        // Show error from DashboardViewModel
        ShowErrorSnackbar(
            snackbarHostState,
            viewModel.errorUIText.value,
            onDismiss = { viewModel.clearErrorUIText() }
        )
        // Show success message from DashboardViewModel
        ShowSuccessSnackbar(
            snackbarHostState,
            viewModel.successUIText.value,
            onDismiss = { viewModel.clearSuccessUIText() }
        )

        // Show error when the user was removed from the room
        ShowErrorSnackbar(
            snackbarHostState,
            if (wasUserKicked) stringResource(R.string.you_were_removed) else null,
            onDismiss = { mainViewModel.clearWasUserKicked() }
        )
        // Show error when the stream has ended
        ShowErrorSnackbar(
            snackbarHostState,
            if (roomEnded) stringResource(R.string.stream_has_ended) else null,
            onDismiss = { mainViewModel.clearRoomEnded() }
        )
        // Show error from LiveRoomViewModel
        ShowErrorSnackbar(
            snackbarHostState,
            liveRoomViewModel.errorUIText.value,
            onDismiss = { liveRoomViewModel.clearErrorUIText() }
        )
        // Show error from MainViewModel
        ShowErrorSnackbar(
            snackbarHostState,
            mainViewModel.errorUIText.value,
            onDismiss = { mainViewModel.clearErrorUIText() }
        )
        // Show success message from MainViewModel
        ShowSuccessSnackbar(
            snackbarHostState,
            mainViewModel.successAnnotatedString.value,
            onDismiss = { mainViewModel.clearSuccessAnnotatedString() }
        )

        // A delete that has succeeded is cleared as soon as it is observed. Only its Loading state
        // affects this screen, through endRoomInProgress on the cards.
        if (deleteRoomResponse is Resource.Success) {
            liveRoomViewModel.clearDeleteRoomResponse()
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .pullRefresh(pullRefreshState),
            contentAlignment = Alignment.TopStart
        ) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // When the response has no data or no room, roomItem is null and the empty state
                // or the video list takes its place.
                val roomItem = liveRoomResponse.toData()?.room?.roomItem
                val status = roomItem?.streamStatus
                val streamingDuration = roomItem?.getDuration(context)
                // This single flag drives the loading state of the live room card and of every
                // premiere item's remove button. One pending delete shows a spinner on all of
                // them.
                val endRoomInProgress = deleteRoomResponse is Resource.Loading

                // ── Live Room item ────────────────────────────────────────────────

                if (roomItem != null) item {

                    // participants is always an empty list here, so LiveRoomItem never shows the
                    // participant count or the avatar row from this screen.
                    LiveRoomItem(
                        room = roomItem,
                        streamStatus = status,
                        userType = userType,
                        participants = listOf(),
                        streamingDuration = streamingDuration,
                        endRoomInProgress = endRoomInProgress,
                        rumbleStreamExpired = rumbleStreamExpired || status == StreamStatus.ENDED,
                        onEnterRoom = { onEnterRoom(context) },
                        showEndRoomSheet = showEndRoomSheet,
                        showLiveRoomOptions = showLiveRoomOptions
                    )

                } else if (videoList.isEmpty() &&
                    clipList.isEmpty() &&
                    !showVideoProcessingItem
                ) item {

                    // The empty state needs no live room, no videos, no clips and no processing
                    // item. Clips are only checked here and are not listed on this screen.
                    RoomEmptyState(
                        canUsePremiere = userType == Utility.UserType.HOST,
                        onCreateNewRoom = { action ->
                            if (templateList.isEmpty()) {
                                showCreateRoomSheet(action)
                            } else {
                                showSelectTemplateSheet(action)
                            }
                        },
                        onJoinAsParticipant = { onEnterRoom(context) }
                    )

                }

                // ── Video list ────────────────────────────────────────────────────
                items(videoList) { video ->
                    PremiereVideoItem(
                        room = video,
                        streamStatus = video.streamStatus,
                        streamingDuration = video.getDuration(context),
                        endRoomInProgress = endRoomInProgress,
                        showRemovePremiereVideoSheet = showRemovePremiereVideoSheet
                    )
                }

                // ── Video processing ────────────────────────────────────────────────────

                if (showVideoProcessingItem) {
                    item {
                        // The message is a fixed English string, not a string resource.
                        VideoProcessingState("Video processing")
                    }
                }

            } // end LazyColumn

            // The indicator follows only the dashboard refresh flag. The pull state above also
            // counts the live room refresh, so a live-room-only refresh does not show this
            // spinner.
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
    // The empty state: a stream-now card, then schedule and, for hosts, premiere cards, with a
    // debug-only join button.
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

            // Without the premiere card, the schedule card's weight makes it fill the whole row.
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

        // The join-as-participant shortcut exists only in builds with DEBUG_MODE set.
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
 * One room card. Its header, dimming and action buttons depend on the stream status, whether the
 * stream expired, and whether the user is the host.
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
    // The card content is dimmed only when the stream has no status yet and is marked expired. A
    // scheduled room that has not expired stays at full opacity.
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

        // A null status means the stream has no status yet. The header row appears only if the
        // stream expired or has a schedule, and both the expired label and the date can show
        // together.
        when (streamStatus) {
            null -> {
                if (rumbleStreamExpired || scheduledAt != null) {
                    Row(
                        modifier = Modifier.padding(bottom = CallinTheme.dimensions.paddingMedium),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingSmall)
                    ) {
                        // Expiry takes priority over the accent colour. A scheduled room that also
                        // expired shows its date in the error colour.
                        val tintColor = if (rumbleStreamExpired) {
                            CallinTheme.colors.error
                        } else {
                            CallinTheme.colors.accent
                        }
                        IconWithResource(
                            icon = R.drawable.ic_calendar,
                            modifier = Modifier.size(16.dp),
                            tintColor = tintColor,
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
                // LIVE and STARTING share the live indicator and its running duration.
                LiveIndicator(
                    time = streamingDuration,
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
                    // An ended stream with no duration shows an empty text next to the ended
                    // label.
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

        // A blank description, including one made only of whitespace, is not shown.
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

        if (participants.isNotEmpty()) {
            // The count is passed as a string into the no_participants format.
            Text(
                modifier = Modifier
                    .padding(top = CallinTheme.dimensions.paddingLarge)
                    .alpha(alpha),
                text = stringResource(R.string.no_participants, participants.size.toString()),
                color = CallinTheme.colors.ocean,
                style = CallinTheme.typography.miniBold
            )

            // The negative spacing makes neighbouring 32dp avatars overlap by 8dp.
            Row(
                modifier = Modifier
                    .padding(top = CallinTheme.dimensions.paddingDefault)
                    .alpha(alpha),
                horizontalArrangement = Arrangement.spacedBy((-8).dp)
            ) {

                // One avatar is drawn per participant, and each uses the room owner's photo. The
                // participant objects themselves are never read.
                participants.forEach { _ ->

                    GlideCircularImageDefault(
                        url = room.user.fragments.userBasicItem.photo,
                        modifier = Modifier
                            .clip(CircleShape)
                            .size(32.dp)
                    )

                }
            }
        }

        // 1.77 is about 16:9. A 320dp wide card gives a thumbnail about 181dp tall.
        GlideRoundedImageDefault(
            url = room.thumbnail,
            modifier = Modifier
                .padding(top = CallinTheme.dimensions.paddingLarge)
                .fillMaxWidth()
                .aspectRatio(1.77f),
            imageOptions = ImageOptions(contentScale = ContentScale.Fit),
            shape = CallinTheme.shapes.large,
            loading = { CircularProgress() }
        )

        Row(
            modifier = Modifier
                .padding(top = CallinTheme.dimensions.paddingLarge)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingDefault),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // For an ended stream only the host gets the wrap-up button. Any other user sees an
            // empty action row.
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
                // A stream with no status that has expired can only be removed, through the same
                // end-room sheet the host uses after an ended stream. Every other case offers
                // Enter Room plus the options menu.
                if (streamStatus == null && rumbleStreamExpired) {
                    // Remove room button
                    Button(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.remove),
                        loading = endRoomInProgress,
                        onClick = showEndRoomSheet,
                        iconId = R.drawable.ic_delete,
                        buttonSize = ButtonSize.MEDIUM,
                        buttonType = ButtonType.SPECIAL
                    )
                } else {
                    // Enter Room button
                    Button(
                        modifier = Modifier.weight(1f),
                        text = stringResource(R.string.enter_room),
                        onClick = onEnterRoom,
                        iconId = R.drawable.ic_set_start,
                        buttonSize = ButtonSize.MEDIUM
                    )

                    IconButton(
                        iconId = R.drawable.ic_more,
                        onClick = { showLiveRoomOptions(room.createRoomData()) },
                        contentDescr = stringResource(R.string.more_actions),
                        buttonType = ButtonType.GHOST,
                        iconButtonSize = ButtonSize.MEDIUM,
                    )
                }
            }
        }
    }
}

/**
 * One premiere video card. Its header, dimming and platform row depend on the stream status, the
 * failed platform and the visibility setting.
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
    val platformData = platformList.map { it.fragments.platformStreamItem }
    // The first platform reporting ERROR, or null when none has failed.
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
        // Both error statuses count as expired. They dim the text, platform icons and thumbnail to
        // half opacity and switch the header to the error colour and icon.
        val hasExpired = streamStatus == StreamStatus.READY_SOME_ERROR || streamStatus == StreamStatus.ERROR
        val alpha =
            if (hasExpired) {
                0.5f
            } else {
                1f
            }

        when (streamStatus) {
            StreamStatus.LIVE -> {
                LiveIndicator(time = streamingDuration)
            }

            // STARTING gets the accent calendar icon. The two error statuses get the error icon
            // and colour instead.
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
                        tintColor = color,
                    )
                    // The failed label needs both an error status and a platform whose status is
                    // ERROR. A READY_SOME_ERROR item with no such platform shows only the error
                    // icon and the date.
                    if (hasExpired && failedPlatform != null) {
                        Text(
                            text = stringResource(R.string.failed_, failedPlatform.name),
                            color = color,
                            style = CallinTheme.typography.nanoBold
                        )
                    }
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

        // Supporters-only videos show the locals badge in place of the platform icons.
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
                // At most five platform icons are drawn. With seven platforms, only the first five
                // in list order appear.
                platformData.take(5).forEach { platform ->
                    GlideDefaultImage(
                        url = platform.icon,
                        modifier = Modifier
                            .size(12.dp)
                            .alpha(alpha)
                    )
                }
            }
        }

        GlideRoundedImageDefault(
            url = "",
            modifier = Modifier
                .padding(top = CallinTheme.dimensions.paddingLarge)
                .fillMaxWidth()
                .aspectRatio(1.77f)
                .alpha(alpha),
            imageOptions = ImageOptions(contentScale = ContentScale.Fit),
            shape = CallinTheme.shapes.large,
            loading = { CircularProgress() }
        )

        // The remove button is always present, whatever the status. It shows loading while any
        // room delete is pending.
        Button(
            modifier = Modifier
                .padding(top = CallinTheme.dimensions.paddingLarge)
                .fillMaxWidth(),
            text = stringResource(R.string.remove),
            loading = endRoomInProgress,
            onClick = showRemovePremiereVideoSheet,
            iconId = R.drawable.ic_delete,
            buttonSize = ButtonSize.MEDIUM,
            buttonType = ButtonType.SPECIAL
        )

    }
}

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
 * iconTint defaults to onBackground. Passing Color.Unspecified, as the stream-now card does, keeps
 * the drawable's own colours.
 */
@Composable
private fun NewStreamActionCard(
    onClick: () -> Unit,
    label: String,
    icon: Int,
    modifier: Modifier,
    iconTint: Color = CallinTheme.colors.onBackground
) {
    // Clip comes before background and clickable, so the fill and the touch ripple stay inside the
    // rounded shape. Padding comes after clickable, so the 40dp vertical padding is part of the
    // tap target.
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
            tintColor = iconTint
        )

        Text(
            text = label,
            color = CallinTheme.colors.onSurface,
            style = CallinTheme.typography.smallBold
        )

    }
}

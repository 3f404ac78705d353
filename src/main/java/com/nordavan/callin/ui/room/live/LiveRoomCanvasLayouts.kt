/*
 * Compose pieces for the live room canvas: participant video tiles, the screen share and grid
 * layouts, the theme background, canvas text, the pinned message, donation banners, chat lines and
 * the top bar. VideoParticipantItem collects a participant's video tracks, audio tracks and
 * metadata as state, picks the publication for the requested source and hands its track to
 * VideoRenderer. VideoRenderer keeps the TextureViewRenderer and the track it is bound to in
 * remembered state, and cleanupVideoTrack unbinds the old track before a new one is attached. The
 * layouts pass widthRatio and heightRatio down so that sizes, paddings and fonts scale with the
 * canvas.
 */
package com.nordavan.callin.ui.room.live

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.IconWithResource
import com.nordavan.callin.compose.common.images.GlideCircularImageDefault
import com.nordavan.callin.compose.common.images.GlideDefaultImage
import com.nordavan.callin.compose.common.text.TextWithEmojis
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.fragment.CanvasItem
import com.nordavan.callin.fragment.CanvasTextItem
import com.nordavan.callin.fragment.CanvasThemeItem
import com.nordavan.callin.fragment.LiveChatEventItem
import com.nordavan.callin.models.toLiveChatMessage
import com.nordavan.callin.ui.room.live.useroptions.VideoParticipantOptionsPopUp
import com.nordavan.callin.util.Utility
import com.nordavan.callin.util.hexToColor
import com.nordavan.callin.util.toJSONObjectOrNull
import com.skydoves.landscapist.ImageOptions
import com.touchlane.gridpad.GridPad
import com.touchlane.gridpad.GridPadCells
import io.livekit.android.renderer.TextureViewRenderer
import io.livekit.android.room.Room
import io.livekit.android.room.participant.Participant
import io.livekit.android.room.track.Track
import io.livekit.android.room.track.VideoTrack
import io.livekit.android.room.track.video.ComposeVisibility
import io.livekit.android.util.flow

/** Offsets (dp) the pinned message and donation banners slide in from. */
internal const val PINNED_MESSAGE_ANIMATION_OFFSET = 400
internal const val DONATION_ANIMATION_OFFSET = 400

/**
 * Detaches the renderer from the track it was bound to and forgets both.
 */
internal fun cleanupVideoTrack(viewDelegate: MutableState<TextureViewRenderer?>, boundVideoTrackDelegate: MutableState<*>) {
    val view = viewDelegate.value
    // The state is star-projected, so the value is safe-cast; anything that is not a VideoTrack
    // counts as nothing bound.
    val track = boundVideoTrackDelegate.value as? VideoTrack
    // With no view or no bound track there is nothing to detach, but the bound slot below is still
    // cleared in every case.
    if (view != null && track != null) {
        track.removeRenderer(view)
    }
    // The cast holds because VideoRenderer passes its MutableState<VideoTrack?>. Clearing the slot
    // makes the next update see a mismatch and bind again.
    @Suppress("UNCHECKED_CAST")
    (boundVideoTrackDelegate as MutableState<VideoTrack?>).value = null
}

/**
 * Draws one video track into a TextureViewRenderer, binding the renderer to whichever track is
 * passed and unbinding it when the track changes or the item leaves the composition.
 */
@Composable
fun VideoRenderer(videoTrack: VideoTrack, modifier: Modifier = Modifier) {
    // Stays null until the AndroidView factory creates the renderer.
    val viewDelegate = remember { mutableStateOf<TextureViewRenderer?>(null) }
    // Records which track the renderer currently receives, so update can tell a real track change
    // from an ordinary recomposition.
    val boundVideoTrackDelegate = remember { mutableStateOf<VideoTrack?>(null) }
    val videoSinkVisibility = remember { ComposeVisibility() }
    // Keyed on Unit, so its onDispose runs once, when the renderer leaves the composition.
    DisposableEffect(Unit) {
        onDispose { VideoRendererReleaseDisposable(viewDelegate).dispose() }
    }
    // Keyed on videoTrack, so its onDispose runs each time the track changes, before the effect
    // restarts, and also when the item leaves the composition.
    DisposableEffect(videoTrack) {
        onDispose { VideoRendererCleanupDisposable(videoSinkVisibility, viewDelegate, boundVideoTrackDelegate).dispose() }
    }
    AndroidView(
        factory = { context -> TextureViewRenderer(context).also { viewDelegate.value = it } },
        update = { view ->
            if (boundVideoTrackDelegate.value != videoTrack) {
                cleanupVideoTrack(viewDelegate, boundVideoTrackDelegate)
                videoTrack.addRenderer(view)
                boundVideoTrackDelegate.value = videoTrack
            }
        },
        modifier = modifier,
    )
}

/**
 * One participant tile: the video of the given source, or the participant's photo when no
 * unmuted track exists, with the name and mute state from the participant's metadata. A long press
 * opens the participant options for hosts and moderators.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun VideoParticipantItem(
    userType: Utility.UserType,
    room: Room?,
    participant: Participant,
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    videoTrackSource: Track.Source = Track.Source.CAMERA,
    showName: Boolean = true,
    showMuteIcon: Boolean = true,
    showOverlay: Boolean = false,
    showDivider: Boolean = false,
    widthRatio: Float = 1f,
    heightRatio: Float = 1f,
    onUserAction: ((String, String, Utility.UserAction) -> Unit)? = null,
) {
    // Collecting the flow as state makes the tile recompose whenever publications are added or
    // removed.
    val videoTracks by participant::videoTrackMap.flow.collectAsState()
    // Only the first publication whose source matches is used; the publication is the first
    // element of each pair.
    val videoPublication = videoTracks.firstOrNull { it.first.source == videoTrackSource }?.first
    // When no publication matches, the video counts as muted, so the photo is shown.
    val videoMuted = videoPublication?.let { it::muted.flow.collectAsState().value } ?: true
    // A publication may have no track yet, or one that is not a VideoTrack; both give null and
    // fall back to the photo.
    val videoTrack = videoPublication?.track as? VideoTrack
    val audioTracks by participant::audioTracks.flow.collectAsState()
    val audioPublication = audioTracks.firstOrNull { it.first.track != null }?.first
    // With no audio publication that has a track, the mute state comes from whether the microphone
    // is disabled.
    val isMuted = audioPublication?.let { it::muted.flow.collectAsState().value } ?: !participant.isMicrophoneEnabled()

    // Null or unparsable metadata gives a null object, so every flag reads false and the name and
    // photo are empty.
    val metadata = participant::metadata.flow.collectAsState().value?.toJSONObjectOrNull()
    val isHost = metadata?.optBoolean("isHost") ?: false
    val isModerator = metadata?.optBoolean("isModerator") ?: false
    val isForceMuted = metadata?.optBoolean("isForceMuted") ?: false
    val name = metadata?.optString("name") ?: ""
    val photo = metadata?.optString("photo") ?: ""
    // Same rule as the participants sheet: hosts act on anyone but a host, moderators on plain
    // participants only, and nobody on themselves.
    val canAct = onUserAction != null && participant != room?.localParticipant &&
        ((userType == Utility.UserType.HOST && !isHost) ||
            (userType == Utility.UserType.MODERATOR && !isModerator && !isHost))
    // Local to this tile; a long press sets it, and dismissing the popup or choosing an action
    // clears it.
    var showOptions by remember { mutableStateOf(false) }

    Row(modifier = modifier) {
        if (showDivider) {
            Box(
                modifier = Modifier
                    .padding(end = CallinTheme.dimensions.paddingSmall)
                    .width(1.dp)
                    .fillMaxHeight()
                    .background(CallinTheme.colors.ocean)
            )
        }
        // The click handler is enabled only when canAct holds. The empty onClick satisfies
        // combinedClickable, so only a long press has an effect.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(shape)
                .background(CallinTheme.colors.midnight)
                .combinedClickable(enabled = canAct, onClick = {}, onLongClick = { showOptions = true }),
            contentAlignment = Alignment.Center,
        ) {
            // Video is drawn only when a track exists and the publication is unmuted; otherwise
            // the photo or the placeholder icon is shown.
            if (videoTrack != null && !videoMuted) {
                VideoRenderer(videoTrack = videoTrack, modifier = Modifier.fillMaxSize())
            } else {
                // The avatar scales with height but never below half size: heightRatio 0.25 is
                // raised to 0.5 and gives 24dp, while 1 gives 48dp.
                GlideCircularImageDefault(
                    imageUrl = photo,
                    modifier = Modifier.size(48.dp * heightRatio.coerceAtLeast(0.5f)),
                    placeHolderResource = R.drawable.ic_user,
                    placeHolderTintColor = CallinTheme.colors.onSurface,
                )
            }
            // Drawn after the video, so it darkens it, and before the name row, so the name and
            // mute icon stay bright.
            if (showOverlay) {
                Box(modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f)))
            }
            Row(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(CallinTheme.dimensions.paddingSmall * widthRatio.coerceAtLeast(0.5f)),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingMini),
            ) {
                // Either flag shows the badge, and the force-mute icon takes precedence over the
                // plain mute icon.
                if (showMuteIcon && (isMuted || isForceMuted)) {
                    IconWithResource(
                        icon = if (isForceMuted) R.drawable.ic_force_mute else R.drawable.ic_mute,
                        modifier = Modifier
                            .size(16.dp)
                            .clip(CircleShape)
                            .background(CallinTheme.colors.error)
                            .padding(2.dp),
                        contentDescription = stringResource(R.string.muted),
                        tint = CallinTheme.colors.light,
                    )
                }
                // An empty name, which includes missing metadata, leaves out the label.
                if (showName && name.isNotEmpty()) {
                    Text(
                        text = name,
                        color = CallinTheme.colors.light,
                        style = CallinTheme.typography.nanoBold,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
            // The popup is composed only for tiles the viewer may act on. The repeated null check
            // lets the compiler smart-cast onUserAction, since the check inside canAct does not
            // carry over.
            if (canAct && onUserAction != null) {
                VideoParticipantOptionsPopUp(
                    expanded = showOptions,
                    userType = userType,
                    participant = participant,
                    isForceMuted = isForceMuted,
                    isHost = isHost,
                    isModerator = isModerator,
                    onDismissRequest = { showOptions = false },
                    onUserAction = { action ->
                        showOptions = false
                        participant.identity?.let { onUserAction(it, name, action) }
                    },
                )
            }
        }
    }
}

/**
 * Screen share layout: the shared screen fills most of the canvas and up to four camera tiles
 * stack beside it.
 */
@Composable
fun ScreenShareLayout(
    userType: Utility.UserType,
    room: Room?,
    screenShareParticipantSid: Participant,
    videoCallParticipantsList: List<Participant>,
    widthRatio: Float,
    heightRatio: Float,
) {
    // The weights 3 to 1 give the shared screen three quarters of the width when camera tiles are
    // present.
    Row(modifier = Modifier.fillMaxSize()) {
        VideoParticipantItem(
            userType = userType,
            room = room,
            participant = screenShareParticipantSid,
            modifier = Modifier.weight(3f).fillMaxHeight(),
            videoTrackSource = Track.Source.SCREEN_SHARE,
            showName = false,
            showMuteIcon = false,
            widthRatio = widthRatio,
            heightRatio = heightRatio,
        )
        // With no camera tiles the shared screen is the only weighted child and fills the whole
        // row.
        if (videoCallParticipantsList.isNotEmpty()) {
            Column(modifier = Modifier.weight(1f).fillMaxHeight()) {
                // Each tile has weight 1, so the tiles split the column height equally.
                for (participant in videoCallParticipantsList) {
                    VideoParticipantItem(
                        userType = userType,
                        room = room,
                        participant = participant,
                        modifier = Modifier.weight(1f).fillMaxWidth(),
                        widthRatio = widthRatio,
                        heightRatio = heightRatio,
                    )
                }
            }
        }
    }
}

/**
 * Auto layout: the camera participants share the canvas in a grid of up to 3 columns; the theme
 * decides whether names and mute indicators are drawn.
 */
@Composable
fun AutoLayout(
    userType: Utility.UserType,
    canvasTheme: CanvasThemeItem?,
    room: Room?,
    videoCallParticipants: List<Participant>,
    widthRatio: Float,
    heightRatio: Float,
) {
    // With no camera participants only the theme background is drawn.
    if (videoCallParticipants.isEmpty()) {
        CanvasThemeLayout(canvasTheme = canvasTheme)
        return
    }
    // For example, 1 participant gives 1 column, 2 or 4 give 2, and 3 or 5 and above give 3.
    val columns = when (videoCallParticipants.size) {
        1 -> 1
        2, 4 -> 2
        else -> 3
    }
    // Ceiling division: 5 participants in 3 columns gives (5 + 2) / 3 = 2 rows, and 7 gives 3
    // rows.
    val rows = (videoCallParticipants.size + columns - 1) / columns
    // Without a theme, names and mute indicators are shown.
    val showName = canvasTheme?.shouldShowNames ?: true
    val showMuteIcon = canvasTheme?.shouldShowMuteIndicators ?: true
    GridPad(
        cells = GridPadCells(rowCount = rows, columnCount = columns),
        modifier = Modifier.fillMaxSize(),
    ) {
        // Cells are filled row by row; with 3 columns, index 4 lands in row 1, column 1.
        videoCallParticipants.forEachIndexed { index, participant ->
            item(row = index / columns, column = index % columns) {
                // Without a room the cells stay empty.
                if (room != null) {
                    // Even indices use AutoLayoutVideoItemA and odd ones AutoLayoutVideoItemB.
                    if (index % 2 == 0) {
                        AutoLayoutVideoItemA(userType, room, participant, index, showMuteIcon, showName, widthRatio, heightRatio)
                    } else {
                        AutoLayoutVideoItemB(userType, room, participant, index, showMuteIcon, showName, widthRatio, heightRatio)
                    }
                }
            }
        }
    }
}

/**
 * The caller on the canvas: a small tile drawn over the layout.
 */
@Composable
fun VideoCallerItemLayout(
    room: Room?,
    remoteVideoParticipantSid: Participant,
    heightRatio: Float,
    widthRatio: Float,
    modifier: Modifier = Modifier,
) {
    // A 480 by 270 dp base scaled by each ratio separately, so the tile keeps a 16:9 shape only
    // when the two ratios are equal. No onUserAction is passed, so a long press does nothing.
    VideoParticipantItem(
        userType = Utility.UserType.PARTICIPANT,
        room = room,
        participant = remoteVideoParticipantSid,
        modifier = modifier.size(width = 480.dp * widthRatio, height = 270.dp * heightRatio),
        shape = CallinTheme.shapes.medium,
        widthRatio = widthRatio,
        heightRatio = heightRatio,
    )
}

/**
 * The theme's background: its image when set, otherwise its colour.
 */
@Composable
fun CanvasThemeLayout(canvasTheme: CanvasThemeItem?) {
    // A theme without a colour, or a colour that hexToColor cannot read, falls back to midnight.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(canvasTheme?.color?.hexToColor() ?: CallinTheme.colors.midnight)
    ) {
        // The image is drawn over the colour and cropped to fill the box, so the colour shows only
        // while the image is loading or missing.
        canvasTheme?.backgroundImgUrl?.let {
            GlideDefaultImage(
                imageUrl = it,
                modifier = Modifier.fillMaxSize(),
                options = ImageOptions(contentScale = ContentScale.Crop),
            )
        }
    }
}

/**
 * A canvas text in the theme's font and colour, on a band when the text asks for a background.
 */
@Composable
fun CanvasTextLayoutItem(
    data: CanvasTextItem,
    canvasTheme: CanvasThemeItem?,
    heightRatio: Float,
    modifier: Modifier = Modifier,
) {
    // With no theme colour the text uses the primary colour.
    val themeColor = canvasTheme?.color?.hexToColor() ?: CallinTheme.colors.primary
    // With a background, light text sits on a band of the theme colour; without one, the text
    // itself takes the theme colour. At heightRatio 0.5 the font is 20sp and the padding 12dp by
    // 6dp.
    Text(
        text = data.content,
        color = if (data.hasBackground) CallinTheme.colors.light else themeColor,
        fontFamily = Utility.getFont(canvasTheme?.font),
        fontSize = 40.sp * heightRatio,
        maxLines = if (data.isMarquee) 1 else Int.MAX_VALUE,
        overflow = TextOverflow.Ellipsis,
        modifier = modifier
            .fillMaxWidth()
            .background(if (data.hasBackground) themeColor else Color.Transparent)
            .padding(horizontal = 24.dp * heightRatio, vertical = 12.dp * heightRatio),
    )
}

/**
 * The pinned chat message as drawn on the canvas.
 */
@Composable
fun PinnedChatMessageLayout(
    pinnedMessageEvent: CanvasItem.ChatMessagePinned,
    heightRatio: Float,
    modifier: Modifier = Modifier,
) {
    // Clip comes before background so the translucent fill follows the rounded shape, and padding
    // comes last so the content sits inside the fill.
    Row(
        modifier = modifier
            .clip(CallinTheme.shapes.medium)
            .background(CallinTheme.colors.midnight.copy(alpha = 0.8f))
            .padding(16.dp * heightRatio),
        horizontalArrangement = Arrangement.spacedBy(8.dp * heightRatio),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        GlideDefaultImage(imageUrl = pinnedMessageEvent.platformIcon, modifier = Modifier.size(24.dp * heightRatio))
        Column {
            Text(
                text = pinnedMessageEvent.senderId,
                color = CallinTheme.colors.ocean,
                fontSize = 24.sp * heightRatio,
            )
            // Null emotes become an empty list, so the message is drawn as plain text.
            TextWithEmojis(
                text = pinnedMessageEvent.content,
                emotes = pinnedMessageEvent.emotes?.map { it.fragments.emotePairItem } ?: emptyList(),
                style = CallinTheme.typography.bold(fontSize = 32.sp, lineHeight = 40.sp, ratio = heightRatio),
                color = CallinTheme.colors.light,
            )
        }
    }
}

/**
 * A donation banner for a paid chat event.
 */
@Composable
fun DonationsOnCanvasLayout(
    event: LiveChatEventItem,
    widthRatio: Float,
    heightRatio: Float,
    modifier: Modifier = Modifier,
) {
    // Events that cannot be turned into a chat message draw nothing.
    val message = event.toLiveChatMessage() ?: return
    val payment = event.payload.fragments.liveChatEventPaymentItem
    val superChat = event.payload.fragments.liveChatEventYoutubeSuperChatItem
    // A payment amount takes precedence over a super chat amount; with neither, the header shows
    // only the sender.
    val amount = payment?.paymentAmount ?: superChat?.amount
    // The first padding lies outside the clip and acts as a margin around the rounded banner; the
    // second insets the text inside it.
    Column(
        modifier = modifier
            .padding(16.dp * heightRatio)
            .clip(CallinTheme.shapes.medium)
            .background(CallinTheme.colors.primary)
            .padding(horizontal = 16.dp * widthRatio, vertical = 12.dp * heightRatio),
    ) {
        Text(
            text = if (amount != null) "${message.senderId} · $amount" else message.senderId,
            color = CallinTheme.colors.light,
            style = CallinTheme.typography.bold(fontSize = 28.sp, lineHeight = 36.sp, ratio = heightRatio),
        )
        // Empty content leaves the banner as a single header line.
        if (message.content.isNotEmpty()) {
            Text(
                text = message.content,
                color = CallinTheme.colors.light,
                fontSize = 24.sp * heightRatio,
            )
        }
    }
}

/**
 * One chat line in the canvas chat panel.
 */
@Composable
fun LiveRoomChatItem(
    chatItem: LiveChatEventItem,
    widthRatio: Float,
    heightRatio: Float,
) {
    // Events that cannot be turned into a message are skipped.
    val message = chatItem.toLiveChatMessage() ?: return
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp * widthRatio, vertical = 6.dp * heightRatio),
        horizontalArrangement = Arrangement.spacedBy(8.dp * widthRatio),
    ) {
        GlideDefaultImage(imageUrl = message.platformIcon, modifier = Modifier.size(20.dp * heightRatio))
        TextWithEmojis(
            text = message.content,
            emotes = chatItem.payload.fragments.liveChatEventBasicItem?.emotes?.map { it.fragments.emotePairItem } ?: emptyList(),
            style = CallinTheme.typography.bold(fontSize = 22.sp, lineHeight = 28.sp, ratio = heightRatio),
            color = CallinTheme.colors.light,
        )
    }
}

/**
 * Top bar with a back button, the stream timer and a leave button.
 */
@Composable
fun LiveRoomTopBar(
    timerText: String,
    showBackButton: Boolean,
    showLeaveButton: Boolean,
    onBackClick: () -> Unit,
    onLeaveClick: () -> Unit,
) {
    // SpaceBetween puts the visible items at the edges with the rest spread between them. Hidden
    // buttons leave no gap, so with only the timer and one button the two sit at opposite ends.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(CallinTheme.dimensions.paddingDefault),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        if (showBackButton) {
            com.nordavan.callin.compose.common.button.IconButtonGeneric(icon = R.drawable.ic_back, onClick = onBackClick)
        }
        Text(text = timerText, style = CallinTheme.typography.smallBold, color = CallinTheme.colors.onBackground)
        if (showLeaveButton) {
            com.nordavan.callin.compose.common.button.IconButtonGeneric(icon = R.drawable.ic_leave, onClick = onLeaveClick)
        }
    }
}

/*
 * Shows the audience submissions inbox: a toolbar switch that opens or closes the inbox, a share
 * link, and a list of submitted sound and video clips that can be played, saved or deleted. The
 * fragment loads data in onCreate and hosts the Compose screen. The screen reads all of its state
 * from AudienceSubmissionsViewModel, including the single ExoPlayer that every list item shares. A
 * delete tap opens a bottom sheet on childFragmentManager. The sheet sends back the index and the
 * medium under a shared request key, and the fragment turns that back into an
 * InboxQuery.CanvasMedium and passes it to the view model. Each player tile compares its own URL
 * with currentPlayingMedia to decide whether it owns the player.
 */
package com.nordavan.callin.ui.library

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.nordavan.callin.compose.theme.CallinThemeWithBottomNav
import com.nordavan.callin.models.CanvasMediaSoundData
import com.nordavan.callin.models.CanvasMediaVideoData
import com.nordavan.callin.models.toCanvasMediaSoundData
import com.nordavan.callin.models.toCanvasMediaVideoData
import com.nordavan.callin.models.toInboxCanvasMedium
import com.nordavan.callin.query.content.inbox.InboxQuery
import dagger.hilt.android.AndroidEntryPoint
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.exoplayer.ExoPlayer
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.HeroToolbar
import com.nordavan.callin.compose.common.IconWithResource
import com.nordavan.callin.compose.common.ScaffoldLayout
import com.nordavan.callin.compose.common.button.ButtonSize
import com.nordavan.callin.compose.common.button.ButtonType
import com.nordavan.callin.compose.common.button.IconButton
import com.nordavan.callin.compose.common.button.IconButtonGeneric
import com.nordavan.callin.compose.common.images.GlideDefaultImage
import com.nordavan.callin.compose.common.snackbar.ShowErrorSnackbar
import com.nordavan.callin.compose.common.snackbar.ShowSuccessSnackbar
import com.nordavan.callin.compose.common.snackbar.SnackbarHost
import com.nordavan.callin.compose.common.toggle.Toggle
import com.nordavan.callin.compose.theme.CallinTheme.colors
import com.nordavan.callin.compose.theme.CallinTheme.dimensions
import com.nordavan.callin.compose.theme.CallinTheme.shapes
import com.nordavan.callin.compose.theme.CallinTheme.typography
import com.nordavan.callin.fragment.CanvasMediaSoundItem
import com.nordavan.callin.fragment.CanvasMediaVideoItem
import com.nordavan.callin.util.Constants.RATIO_16_9
import com.nordavan.callin.util.getFormattedDate
import com.nordavan.callin.util.getRemainingDuration
import kotlinx.coroutines.delay

/**
 * Owns the delete-confirmation round trip and pauses the shared player when the screen leaves the
 * foreground.
 */
@AndroidEntryPoint
class AudienceSubmissionsFragment : Hilt_AudienceSubmissionsFragment() {
    /**
     * Scoped to this fragment, so the list state and the ExoPlayer it holds survive when the view
     * is recreated.
     */
    private val viewModel: AudienceSubmissionsViewModel by viewModels()
    /**
     * The same key is used to open the sheet and to listen for its result; if the two differ, the
     * delete result is never delivered.
     */
    private val deleteSubmissionSheetKey = "delete_submission_sheet_key"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called in onCreate rather than onCreateView, so it runs once per fragment instance and
        // not again each time the view is rebuilt.
        viewModel.loadData()

        // Registered on childFragmentManager because the sheet is shown there; with this fragment
        // as lifecycle owner, results are delivered only while it is at least started.
        childFragmentManager.setFragmentResultListener(
            deleteSubmissionSheetKey, this
        ) { requestKey, bundle ->
            val action =
                bundle.getSerializable("delete_submission_action") as DeleteSubmissionActions?

            if (action != null) {
                when (action) {
                    DeleteSubmissionActions.DELETE -> {
                        // The default of -1 marks a bundle without an index; the check below then
                        // skips the delete.
                        val index = bundle.getInt("index", -1)
                        val canvasMediaSoundData =
                            bundle.getParcelable<CanvasMediaSoundData>("canvas_media_sound_data")
                        val canvasMediaVideoData =
                            bundle.getParcelable<CanvasMediaVideoData>("canvas_media_video_data")
                        // Video data wins when both are present, so a bundle with both yields the
                        // video form; if both are null, canvasMedium is null and nothing is
                        // deleted.
                        val canvasMedium =
                            (canvasMediaVideoData?.toInboxCanvasMedium()
                                ?: canvasMediaSoundData?.toInboxCanvasMedium())

                        // Both a real list position and a medium are required; for example, index
                        // 3 with a null medium does nothing.
                        if (index != -1 && canvasMedium != null){
                            // Passes the list position together with the medium that the sheet
                            // echoed back.
                            viewModel.deleteCanvasMedia(index, canvasMedium)
                        }
                    }

                    else -> {
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The result of super is ignored; the Compose view below is what the fragment returns.
        super.onCreateView(inflater, container, savedInstanceState)
        return getFragmentComposeViewWithBottomNav {
            CallinThemeWithBottomNav {
                // The delete lambda returns control to the fragment, because opening the sheet
                // needs childFragmentManager.
                AudienceSubmissionsScreen(viewModel) { index, canvasMedia ->
                    showDeleteSubmissionSheet(index, canvasMedia)
                }
            }
        }
    }

    /**
     * Both conversions are passed to the sheet, and the result listener later picks whichever form
     * comes back non-null, preferring video.
     */
    private fun showDeleteSubmissionSheet(index: Int, canvasMedia: InboxQuery.CanvasMedium) {
        val canvasMediaSound = canvasMedia.toCanvasMediaSoundData()
        val canvasMediaVideo = canvasMedia.toCanvasMediaVideoData()
        DeleteSubmissionBottomSheet.showBottomSheet(
            childFragmentManager,
            deleteSubmissionSheetKey,
            index,
            canvasMediaVideo,
            canvasMediaSound
        )
    }

    override fun onPause() {
        super.onPause()
        // Pauses the player without releasing it; the player lives in the view model, so it would
        // otherwise keep playing after the screen is left.
        viewModel.exoPlayer.playWhenReady = false
    }
}

/**
 * Composes the whole screen from the view model's current values and passes delete requests up to
 * the fragment through deleteCanvasMedia.
 */
@Composable
fun AudienceSubmissionsScreen(
    model: AudienceSubmissionsViewModel,
    deleteCanvasMedia: (submissionId: Int, media: InboxQuery.CanvasMedium) -> Unit
) {
    // Remembered so it persists across recompositions; the success and error snackbars share this
    // one host.
    val state = remember { SnackbarHostState() }
    // Read once here and given to both the toolbar toggle and the list, so the two always show the
    // same inbox state.
    val showInbox = model.inboxOpen.value
    val title = stringResource(R.string.audience_submissions)

    ScaffoldLayout(
        snackbarHost = {
            SnackbarHost(snackbarHostState = state)
        },
        customTopBar = {
            HeroToolbar(
                title = title,
                actions = heroToolbarContent(showInbox, model)
            )
        },
        content = {
            val context = LocalContext.current
            val res = model.inboxMediaResponse.value
            val list = res.toData() ?: arrayListOf()
            val isPlaying = model.isPlaying.value
            val currentPlayingMedia = model.currentPlayingMedia.value
            val inboxUrl = model.inboxUrl.value

            ShowSuccessSnackbar(
                snackbarHostState = state,
                uiText = model.successUIText.value,
                onMessageShown = { model.clearSuccessUIText() }
            )

            ShowErrorSnackbar(
                snackbarHostState = state,
                uiText = model.errorUIText.value,
                onMessageShown = { model.clearErrorUiText() }
            )

            val onShare = ShareSubmissionAction(context)

            LazyColumn(
                modifier = Modifier
                    .padding(it)
                    .fillMaxSize()
            ) {
                // AudienceSubmissionsListContent returns a function that is invoked with this
                // LazyColumn's scope, so the items it declares are emitted into this list.
                AudienceSubmissionsListContent(
                    inboxMediaResponse = res,
                    inboxMediaList = list,
                    inboxOpen = showInbox,
                    inboxUrl = inboxUrl,
                    onShare = onShare,
                    viewModel = model,
                    isPlaying = isPlaying,
                    currentPlayingMedia = currentPlayingMedia,
                    deleteCanvasMedia = deleteCanvasMedia
                ).invoke(this)
            }
        }
    )
}

/**
 * Adapts a video item to the shared row, with hasVideo = true so the tile can show live video or
 * an image.
 */
@Composable
fun InboxListVideoItemLayout(
    item: CanvasMediaVideoItem,
    player: ExoPlayer,
    isPlaying: Boolean,
    currentPlayingMedia: String,
    onPlay: (String) -> Unit,
    onSave: (CanvasMediaVideoItem) -> Unit,
    onDelete: (CanvasMediaVideoItem) -> Unit
) {
    // Wraps save and delete so that the shared row can call them without knowing the item type.
    InboxListItemLayout(
        player = player,
        isPlaying = isPlaying,
        currentPlayingMedia = currentPlayingMedia,
        name = item.name,
        mediaUrl = item.mediaUrl,
        duration = item.durationSec,
        createdAt = item.createdAt,
        hasVideo = true,
        onPlay = onPlay,
        onSave = { onSave(item) },
        onDelete = { onDelete(item) }
    )
}

/**
 * Sound counterpart of the video adapter; hasVideo = false makes the tile show a music-note icon
 * instead of a picture.
 */
@Composable
fun InboxListSoundItemLayout(
    item: CanvasMediaSoundItem,
    player: ExoPlayer,
    isPlaying: Boolean,
    currentPlayingMedia: String,
    onPlay: (String) -> Unit,
    onSave: (CanvasMediaSoundItem) -> Unit,
    onDelete: (CanvasMediaSoundItem) -> Unit
) {
    InboxListItemLayout(
        player = player,
        isPlaying = isPlaying,
        currentPlayingMedia = currentPlayingMedia,
        name = item.name,
        mediaUrl = item.mediaUrl,
        duration = item.durationSec,
        createdAt = item.createdAt,
        hasVideo = false,
        onPlay = onPlay,
        onSave = { onSave(item) },
        onDelete = { onDelete(item) }
    )
}

/**
 * One card row: a player tile on the left, and on the right the name, the date, an optional
 * duration badge and the delete and save buttons.
 */
@Composable
private fun InboxListItemLayout(
    player: ExoPlayer,
    isPlaying: Boolean,
    currentPlayingMedia: String,
    name: String,
    mediaUrl: String,
    duration: Double?,
    createdAt: Long,
    hasVideo: Boolean,
    onPlay: (String) -> Unit,
    onSave: () -> Unit,
    onDelete: () -> Unit
) {
    val isDarkMode = isSystemInDarkTheme()

    // Order matters: the first padding is the gap outside the card, clip comes before background
    // so the fill gets rounded corners, and the last padding insets the content.
    Row(
        modifier = Modifier
            .padding(
                horizontal = dimensions.paddingLarge,
                vertical = dimensions.paddingSmall
            )
            .fillMaxWidth()
            .clip(shapes.large)
            .background(if (isDarkMode) colors.navy else colors.light)
            .padding(dimensions.paddingDefault),
        horizontalArrangement = Arrangement.spacedBy(dimensions.paddingDefault),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The tile has a fixed width of 140dp, so the text column gets the rest of the row.
        InboxItemVideoPlayer(player, isPlaying, currentPlayingMedia, mediaUrl, hasVideo, onPlay)

        // weight(1f) gives this column all the width the player tile leaves, so long names are
        // ellipsized instead of pushing the row wider.
        Column(
            modifier = Modifier
                .weight(1f)
        ) {
            Text(
                text = name,
                color = colors.onSurface,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = typography.small
            )

            Row(
                modifier = Modifier
                    .padding(top = dimensions.paddingNano)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(dimensions.paddingSmall),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Only the date and the badge share this line; the date is cut to one line so the
                // badge stays visible.
                Text(
                    text = createdAt.getFormattedDate(),
                    color = colors.ocean,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    style = typography.nano
                )

                // The badge appears only when duration is non-null; inside run, duration is the
                // receiver, so getRemainingDuration is called on it.
                duration?.run {

                    val badgeBackground =
                        if (isDarkMode) colors.midnight else colors.sky

                    Text(
                        text = getRemainingDuration(),
                        modifier = Modifier
                            .clip(shapes.curved)
                            .background(badgeBackground)
                            .padding(
                                horizontal = dimensions.paddingSmall,
                                vertical = dimensions.paddingMini
                            ),
                        color = colors.onBackground,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                        style = typography.tinyBold
                    )
                }
            }

            // Each button has weight(1f), so delete and save split the width equally.
            Row(
                modifier = Modifier
                    .padding(top = dimensions.paddingSmall)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(dimensions.paddingSmall),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Tertiary style keeps delete less prominent than save.
                IconButton(
                    icon = R.drawable.ic_delete,
                    onClick = onDelete,
                    modifier = Modifier.weight(1f),
                    contentDescription = stringResource(R.string.delete),
                    buttonType = ButtonType.TERTIARY,
                    buttonSize = ButtonSize.SMALL
                )

                IconButton(
                    icon = R.drawable.ic_add,
                    onClick = onSave,
                    modifier = Modifier.weight(1f),
                    contentDescription = stringResource(R.string.save),
                    buttonSize = ButtonSize.SMALL
                )
            }
        }
    }
}

/**
 * A 140dp, 16:9 tile. Only the item whose url equals currentPlayingMedia attaches the shared
 * player and shows progress; all other items show a still image or an icon and a play button.
 */
@Composable
private fun InboxItemVideoPlayer(
    player: ExoPlayer,
    isPlaying: Boolean,
    currentPlayingMedia: String,
    url: String,
    hasVideo: Boolean,
    onPlay: (String) -> Unit
) {
    val context = LocalContext.current
    val isDarkMode = isSystemInDarkTheme()
    // Remembered per tile and updated only by the polling loop below; together with the next value
    // it drives the progress bar.
    var durationInSec by remember { mutableLongStateOf(0L) }
    var currentPositionInSec by remember { mutableLongStateOf(0L) }

    Box(
        modifier = Modifier
            .clip(shapes.medium)
            .width(140.dp)
            .aspectRatio(RATIO_16_9)
            .clickable {
                // A tap only pauses or resumes when this tile already owns the player; on any
                // other tile it does nothing, and the play button is the way to switch.
                if (currentPlayingMedia == url) {
                    player.playWhenReady = !isPlaying
                }
            }
            .background(if (isDarkMode) colors.indigo else colors.cloud),
        contentAlignment = Alignment.TopStart
    ) {
        if (hasVideo) {
            // Only the current item hosts the player view, so the single ExoPlayer is never
            // attached to two tiles at once.
            if (currentPlayingMedia == url) {
                AndroidView(
                    factory = InboxVideoPlayerFactory(context, player)
                )
            } else {
                // Non-current video items load a still image from the media URL.
                GlideDefaultImage(
                    imageUrl = url,
                )
            }
        } else {
            // Sound items have nothing to draw, so a centred music note fills the tile.
            IconWithResource(
                icon = R.drawable.icon_musicnote_alt,
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(20.dp),
                tint = colors.ocean
            )
        }

        // Polls the player once a second while this item is the one playing
        LaunchedEffect(isPlaying, currentPlayingMedia) {
            // The loop condition uses the currentPlayingMedia value captured by this effect, which
            // never changes inside it; the loop ends when a key change cancels the coroutine at
            // delay. For any tile that is not current, the body never runs.
            while (currentPlayingMedia == url) {
                // ExoPlayer reports C.TIME_UNSET, a negative value, before the duration is known;
                // the check keeps the last good value instead of storing it.
                if (player.contentDuration > 0) {
                    durationInSec = player.contentDuration / 1000
                }
                // Integer division truncates to whole seconds, so 2500 ms becomes 2.
                currentPositionInSec = player.currentPosition / 1000
                delay(1000)
            }
        }

        if (currentPlayingMedia == url) {
            // For example, a position of 30 s and a duration of 120 s give 0.25; while the
            // duration is still 0 the bar shows 0 instead of the NaN that 0f / 0f would produce.
            val progress = if (durationInSec > 0) {
                currentPositionInSec.toFloat() / durationInSec.toFloat()
            } else {
                0f
            }

            LinearProgressIndicator(
                progress = progress,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(dimensions.paddingMini)
                    .height(4.dp),
                color = colors.primary,
                trackColor = if (isDarkMode) colors.ice else colors.midnight,
                strokeCap = StrokeCap.Round
            )
        } else {
            // Tiles that are not current show a play button, which passes this url to onPlay; the
            // caller decides how playback starts.
            IconButtonGeneric(
                icon = R.drawable.ic_play_fill,
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(dimensions.paddingSmall),
                buttonSize = 20.dp,
                iconSize = 12.dp,
                contentDescription = stringResource(R.string.play),
                iconTint = colors.onBackground,
                backgroundTint = if (isDarkMode) colors.dark else colors.light,
                onClick = { onPlay(url) }
            )
        }
    }
}

/**
 * Toolbar switch that opens or closes the submissions inbox.
 */
private fun heroToolbarContent(
    showInbox: Boolean,
    model: AudienceSubmissionsViewModel
): @Composable RowScope.() -> Unit = {
    Toggle(
        checked = showInbox,
        onCheckedChanged = { model.updateInboxLink(it) },
        modifier = Modifier.padding(end = dimensions.paddingLarge)
    )
}

/**
 * Says whether the audience can send media right now.
 */
@Composable
internal fun InboxHeaderItem(inboxSwitchEnabled: Boolean) {
    // The text depends only on the switch state, so flipping the toolbar toggle changes it on the
    // next recomposition.
    Text(
        text = stringResource(
            if (inboxSwitchEnabled) R.string.audience_submissions_on_desc else R.string.audience_submissions_off_desc
        ),
        modifier = Modifier.padding(horizontal = dimensions.paddingLarge, vertical = dimensions.paddingSmall),
        color = colors.ocean,
        style = typography.small
    )
}

/**
 * The submission link with a button that shares it.
 */
@Composable
internal fun ShareLinkItem(url: String, onShare: (String) -> Unit) {
    Row(
        modifier = Modifier
            .padding(horizontal = dimensions.paddingLarge, vertical = dimensions.paddingSmall)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(dimensions.paddingSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets a long URL shrink to one ellipsized line while the share button keeps
        // its size.
        Text(
            text = url,
            modifier = Modifier.weight(1f),
            color = colors.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = typography.small
        )
        // Passes the full URL, not the shortened text on screen, to onShare.
        IconButton(
            icon = R.drawable.ic_share,
            onClick = { onShare(url) },
            contentDescription = stringResource(R.string.share_submission_link),
            buttonType = ButtonType.SECONDARY,
            buttonSize = ButtonSize.SMALL
        )
    }
}

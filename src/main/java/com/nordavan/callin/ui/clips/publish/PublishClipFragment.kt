/*
 * Builds a Compose screen, hosted in a fragment, where the user trims a video into a titled clip,
 * generates it, and then publishes or downloads the result. The fragment hands the video id and
 * URL to the view model once, and `PublishClipLayout` switches on the view model's
 * `publishClipState` to show either the trimming layout or the publish layout. While trimming,
 * handle fractions from `TimelineSlider` are mapped onto the visible frame time range, clamped to
 * the player duration, and pushed into the view model after each composition. The generate action
 * then reads them from there. Both layouts use `VideoPlayer`, which wraps the view model's shared
 * `ExoPlayer` with custom controls and polls its position once a second.
 */
package com.nordavan.callin.ui.clips.publish

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.ScaffoldLayout
import com.nordavan.callin.compose.common.Separator
import com.nordavan.callin.compose.common.Toolbar
import com.nordavan.callin.compose.common.button.Button
import com.nordavan.callin.compose.common.button.ButtonType
import com.nordavan.callin.compose.common.button.IconButtonGeneric
import com.nordavan.callin.compose.common.textfield.TextField
import com.nordavan.callin.compose.common.textfield.TextFieldDefaultsInternal
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.compose.theme.CallinThemeVariant
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.ui.clips.timeline.TimelineSlider
import com.nordavan.callin.ui.clips.timeline.firstVisibleTimePoint
import com.nordavan.callin.ui.clips.timeline.lastVisibleTimePoint
import com.nordavan.callin.ui.clips.timeline.rememberTimelineState
import com.nordavan.callin.util.Constants.RATIO_16_9
import com.nordavan.callin.util.Utility
import com.nordavan.callin.util.getRemainingDuration
import com.nordavan.callin.util.setBackStackData
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay

/**
 * Hilt entry point; the view model is supplied through `by viewModels()` and the video identity
 * through navigation arguments.
 */
@AndroidEntryPoint
class PublishClipFragment : Hilt_PublishClipFragment() {

    /**
     * Scoped to this fragment. The `ExoPlayer`, screen state and clip title read by every
     * composable below all live here, so they survive view recreation.
     */
    val viewModel: PublishClipViewModel by viewModels()
    /**
     * Carries `videoId` and `videoUrl`. They are passed to the view model in `onCreate` and again
     * to the layout for the generate action.
     */
    val args: PublishClipFragmentArgs by navArgs()

    companion object {
        // Back-stack key set to `true` after a publish; the screen below reads it to decide
        // whether to reload.
        const val REFRESH_CLIPS = "refresh_clips"
    }

    /**
     * Media is set in `onCreate` rather than `onCreateView`, so it runs once per fragment instance
     * and not each time the view is rebuilt, such as on return from the back stack.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setMedia(args.videoId, args.videoUrl)
    }

    /**
     * Returns a `ComposeView` instead of an inflated layout, so every piece of UI on this screen
     * is composed.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                CallinThemeVariant {
                    // The same `NavController` drives the back arrow in both states. Publishing
                    // goes through `onPublishAction` instead, so it can set the back-stack flag
                    // before popping.
                    PublishClipLayout(
                        controller = findNavController(),
                        videoUrl = args.videoUrl,
                        videoId = args.videoId,
                        model = viewModel,
                        onPublishAction = {
                            // Tell the previous screen to reload its clips
                            setBackStackData(REFRESH_CLIPS, true)
                            findNavController().popBackStack()
                        }
                    )
                }
            }
        }
    }
}

/**
 * Chooses the content inside the scaffold from `publishClipState`. It recomposes when that state
 * changes, for example from GENERATE to PUBLISH after a clip has been produced.
 */
@Composable
private fun PublishClipLayout(
    controller: NavController,
    videoUrl: String,
    videoId: String,
    model: PublishClipViewModel,
    onPublishAction: () -> Unit
) {
    ScaffoldLayout {
        // Any state other than GENERATE and PUBLISH leaves the scaffold body empty.
        when (model.publishClipState.value) {
            PublishClipState.GENERATE -> GenerateClipStateLayout(
                model,
                it,
                videoUrl,
                videoId,
                onBackPress = { controller.navigateUp() })

            PublishClipState.PUBLISH -> PublishClipStateLayout(
                model,
                it,
                onBackPress = { controller.navigateUp() },
                onPublishAction = onPublishAction
            )

            else -> {}
        }
    }
}

/**
 * Trimming screen. It holds the title field, a preview player, the frame timeline with draggable
 * start and end handles plus time labels, and a generate button pinned to the bottom.
 */
@Composable
private fun GenerateClipStateLayout(
    model: PublishClipViewModel,
    values: PaddingValues,
    videoUrl: String,
    videoId: String,
    onBackPress: () -> Unit
) {
    val context = LocalContext.current
    val clipTitle = model.clipTitle.value
    val videoFramesResponse = model.videoFramesResponse.value
    val clipItem = model.clipItem.value

    ConstraintLayout(
        modifier = Modifier
            .padding(values)
            .fillMaxSize()
    ) {

        val (
            toolbarRef, contentRef, actionRef
        ) = createRefs()

        Box(modifier = Modifier.constrainAs(toolbarRef) {
            top.linkTo(parent.top)
        }) {
            Toolbar(
                title = stringResource(id = R.string.generate_clip_title),
                containerColor = Color.Transparent,
                onNavigationIconClick = onBackPress
            )
        }

        // The height is filled between the toolbar and the action column, and the content scrolls,
        // so the generate button stays visible on short screens.
        Column(
            modifier = Modifier
                .constrainAs(contentRef) {
                    top.linkTo(toolbarRef.bottom)
                    bottom.linkTo(actionRef.top)
                    height = Dimension.fillToConstraints
                }
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                text = stringResource(id = R.string.generate_clip_desc),
                color = CallinTheme.colors.ocean,
                modifier = Modifier.padding(
                    horizontal = CallinTheme.dimensions.paddingLarge
                ),
                style = CallinTheme.typography.nano
            )

            val bgColor =
                if (isSystemInDarkTheme()) CallinTheme.colors.navy else CallinTheme.colors.sky

            TextField(
                value = clipTitle,
                onValueChange = { model.setClipTitle(it) },
                modifier = Modifier
                    .padding(
                        start = CallinTheme.dimensions.paddingLarge,
                        top = CallinTheme.dimensions.paddingLarge,
                        end = CallinTheme.dimensions.paddingLarge
                    )
                    .fillMaxWidth(),
                labelText = stringResource(id = R.string.clip_title),
                placeholderText = stringResource(id = R.string.clip_title_hint),
                textFieldColors = TextFieldDefaultsInternal.textFieldColorsInternal(unfocusedContainerColor = bgColor)
            )

            // The player and timeline appear only once frame thumbnails have loaded. Until then
            // only the description and title field are shown.
            if (videoFramesResponse is Resource.Success) {
                val frames = videoFramesResponse.data

                val listState = rememberLazyListState()
                // The handle positions start at 40% and 60% of the visible timeline, matching the
                // fraction state below. The two sets of values must stay in step, or the handles
                // and the computed seconds will disagree on first draw.
                val timelineState = rememberTimelineState(
                    initialStartPosition = 0.4f,
                    initialEndPosition = 0.6f,
                    initialPlayPosition = .4f
                )

                // Width of the timeline in dp, measured after layout
                var timelineWidth by remember { mutableFloatStateOf(0f) }
                // The visible time window depends on the list scroll position. Because of
                // `derivedStateOf`, scrolling the frame strip shifts the clip bounds even when the
                // handles are not moved.
                val firstVisibleTimePoint by remember { derivedStateOf { listState.firstVisibleTimePoint(frames) } }
                val lastVisibleTimePoint by remember { derivedStateOf { listState.lastVisibleTimePoint(frames, model, videoId) } }

                // These fractions run from 0 to 1 across the visible timeline. `TimelineSlider`
                // writes them through its callbacks, and everything else on this screen reads
                // them.
                var startTimeFraction by remember { mutableFloatStateOf(0.4f) }
                var endTimeFraction by remember { mutableFloatStateOf(0.6f) }
                var currentTimeFraction by remember { mutableFloatStateOf(0.4f) }
                // Player duration in whole seconds, held as state so the clip bounds recompute
                // once it becomes known.
                var playerDurationSec by remember { mutableLongStateOf((model.exoPlayer.duration / 1000).coerceAtLeast(0L)) }

                // Maps the start fraction to seconds. Example: with a visible window of 10 to 70
                // and a fraction of 0.4, the time point is 10 + 60 × 0.4 = 34, so the start is 34
                // seconds.
                val startClipSec = remember {
                    derivedStateOf {
                        val timePoint = firstVisibleTimePoint +
                                (lastVisibleTimePoint - firstVisibleTimePoint) * startTimeFraction
                        // Clamped to [0, duration]. While the player does not yet know its
                        // duration, the unknown-time constant divided by 1000 is coerced to 0, so
                        // both bounds read 0 until the duration arrives.
                        timePoint.toLong().coerceIn(0L, playerDurationSec)
                    }
                }
                val endClipSec = remember {
                    derivedStateOf {
                        val timePoint = firstVisibleTimePoint +
                                (lastVisibleTimePoint - firstVisibleTimePoint) * endTimeFraction
                        timePoint.toLong().coerceIn(0L, playerDurationSec)
                    }
                }
                // Used only to decide whether the start and end labels need to be pushed apart.
                // Example: with bounds of 34 and 46 seconds the length is 12, which is under 15.
                val clipDuration = endClipSec.value - startClipSec.value
                // The generate action reads the clip bounds from the view model.
                SideEffect {
                    // Runs after every successful composition, so the view model always holds the
                    // bounds that are currently displayed, whatever the generate action reads.
                    model.setStartSec(startClipSec.value)
                    model.setStopSec(endClipSec.value)
                }
                // Stays at 0 until the player reports a position. While it is 0, the current-time
                // marker and its label stay hidden.
                var currentPositionSec by remember { mutableLongStateOf(0L) }

                // Passing the derived states lets the player loop read live bounds and seek back
                // into them. Each tick also refreshes the duration and moves the play marker.
                // Example: at 40 seconds in a 10 to 70 window, the marker sits at (40 − 10) / 60 =
                // 0.5.
                VideoPlayer(
                    modifier = Modifier.padding(
                        start = CallinTheme.dimensions.paddingLarge,
                        top = CallinTheme.dimensions.paddingLarge,
                        end = CallinTheme.dimensions.paddingLarge,
                        bottom = 40.dp
                    ),
                    exoPlayer = model.exoPlayer,
                    startSec = startClipSec,
                    endSec = endClipSec,
                    onCurrentPositionUpdate = { positionSec ->
                        currentPositionSec = positionSec
                        playerDurationSec = (model.exoPlayer.duration / 1000).coerceAtLeast(0L)
                        val visibleRange = lastVisibleTimePoint - firstVisibleTimePoint
                        currentTimeFraction = if (visibleRange > 0f) {
                            ((positionSec - firstVisibleTimePoint) / visibleRange).coerceIn(0f, 1f)
                        } else {
                            // A zero-width window, for example before the frame list has measured,
                            // would otherwise divide by zero, so the marker is pinned to the left
                            // edge.
                            0f
                        }
                    }
                )

                val screenWidthDp = LocalConfiguration.current.screenWidthDp

                // The measured width of this box, converted from pixels to dp, is the scale used
                // to place every label over the timeline.
                Box(
                    modifier = Modifier
                        .wrapContentWidth()
                        .align(Alignment.CenterHorizontally)
                        .onGloballyPositioned {
                            // Converts pixels to dp so it can be multiplied by a fraction and used
                            // directly as a dp offset.
                            timelineWidth = it.size.width / context.resources.displayMetrics.density
                        },
                    contentAlignment = Alignment.BottomCenter
                ) {

                    ConstraintLayout(modifier = Modifier) {
                        val timelineRef = createRef()

                        TimelineSlider(
                            modifier = Modifier.constrainAs(timelineRef) {
                                top.linkTo(parent.top)
                                start.linkTo(parent.start)
                            },
                            state = timelineState,
                            frames = frames,
                            listState = listState,
                            screenWidthDp = screenWidthDp,
                            density = context.resources.displayMetrics.density,
                            startTimeFraction = startTimeFraction,
                            endTimeFraction = endTimeFraction,
                            currentTimeFraction = currentTimeFraction,
                            showCurrentTime = currentPositionSec > 0L,
                            onStartTimeFractionChange = { startTimeFraction = it },
                            onEndTimeFractionChange = { endTimeFraction = it },
                            onCurrentTimeFractionChange = { currentTimeFraction = it }
                        )
                    }

                    // Each label's own width, in dp, is measured after layout so the label can be
                    // centred on its handle. On the first frame these are 0, so labels start
                    // slightly off-centre.
                    var startLabelWidth by remember { mutableFloatStateOf(0f) }
                    var endLabelWidth by remember { mutableFloatStateOf(0f) }
                    var currentLabelWidth by remember { mutableFloatStateOf(0f) }

                    // The current-time label takes the onBackground text colour to set it apart
                    // from the start and end labels, which use the default ocean colour.
                    if (currentPositionSec > 0L) {
                        TimelineTimePositionLabel(
                            currentPositionSec.getRemainingDuration(),
                            offsetX = (timelineWidth * currentTimeFraction - currentLabelWidth / 2).dp,
                            modifier = Modifier
                                .align(Alignment.BottomStart)
                                .onGloballyPositioned {
                                    currentLabelWidth = it.size.width / context.resources.displayMetrics.density
                                },
                            textColor = CallinTheme.colors.onBackground
                        )
                    }

                    // Centres the label on the handle. Example: a 300 dp timeline at fraction 0.4
                    // with a 40 dp label gives 120 − 20 = 100 dp.
                    val startLabelOffset = (timelineWidth * startTimeFraction - startLabelWidth / 2).dp
                    val endLabelOffset = (timelineWidth * endTimeFraction - endLabelWidth / 2).dp

                    // Push the start and end labels apart when the clip is short so they don't overlap
                    TimelineTimePositionLabel(
                        startClipSec.value.getRemainingDuration(),
                        offsetX = if (clipDuration < 15L) startLabelOffset - 16.dp else startLabelOffset,
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .onGloballyPositioned {
                                startLabelWidth = it.size.width / context.resources.displayMetrics.density
                            }
                    )

                    // When the clip is under 15 seconds, this label shifts 16 dp to the right
                    // while the start label shifts 16 dp to the left, leaving a 32 dp gap between
                    // their centres.
                    TimelineTimePositionLabel(
                        endClipSec.value.getRemainingDuration(),
                        offsetX = if (clipDuration < 15L) endLabelOffset + 16.dp else endLabelOffset,
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .onGloballyPositioned {
                                endLabelWidth = it.size.width / context.resources.displayMetrics.density
                            }
                    )
                }
            }
        }

        // Pinned to the parent's bottom. The scrolling content above is constrained to end at its
        // top.
        Column(
            modifier = Modifier.constrainAs(actionRef) {
                bottom.linkTo(parent.bottom)
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Separator(
                modifier = Modifier.fillMaxWidth()
            )

            val buttonTitle = stringResource(id = R.string.generate)
            // Generation is allowed only when the title has at least one non-whitespace character.
            val enable = clipTitle.text.isNotBlank()
            // The button shows a spinner while `clipItem` is loading. `clipItem` is the same state
            // that the publish layout later reads as `Success`.
            Button(
                text = buttonTitle,
                onClick = ClipSubmitAction(model, videoId, videoUrl, clipTitle),
                modifier = Modifier
                    .padding(CallinTheme.dimensions.paddingLarge)
                    .fillMaxWidth(),
                enabled = enable,
                loading = clipItem.isLoading()
            )
        }

    }

}

/**
 * Centred two-line message above a rounded progress bar. The bar's progress is a constant passed
 * in directly, not read from the view model.
 */
@Composable
private fun GeneratingClipStateLayout(
    values: PaddingValues
) {
    Column(
        modifier = Modifier
            .padding(values)
            .fillMaxSize()
            .padding(CallinTheme.dimensions.paddingLarge),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        Text(
            text = stringResource(id = R.string.generating_clip),
            color = CallinTheme.colors.onBackground,
            style = CallinTheme.typography.bodyBold
        )

        Text(
            text = stringResource(id = R.string.generating_clip_desc),
            modifier = Modifier.padding(
                top = CallinTheme.dimensions.paddingMini
            ),
            color = CallinTheme.colors.ocean,
            style = CallinTheme.typography.mini
        )

        LinearProgressIndicator(
            progress = 0.3f,
            modifier = Modifier
                .padding(top = 40.dp)
                .fillMaxWidth()
                .height(8.dp),
            color = CallinTheme.colors.primary,
            trackColor = CallinTheme.colors.ice,
            strokeCap = StrokeCap.Round
        )
    }

}


/**
 * Small rounded time badge. Callers align it to the bottom-start of the timeline box, and it is
 * positioned only through `offsetX`.
 */
@Composable
private fun TimelineTimePositionLabel(
    text: String,
    offsetX: Dp,
    modifier: Modifier,
    textColor: Color = CallinTheme.colors.ocean
) {

    val bgColor =
        if (isSystemInDarkTheme()) CallinTheme.colors.indigo else CallinTheme.colors.sky

    // The offset is applied before clip and background, so the whole badge moves. The −55 dp
    // vertical offset lifts it above the bottom edge of the timeline box.
    Text(
        text = text,
        modifier = modifier
            .offset(x = offsetX, y = (-55).dp)
            .clip(shape = CallinTheme.shapes.curved)
            .background(bgColor)
            .padding(
                horizontal = CallinTheme.dimensions.paddingSmall,
                vertical = CallinTheme.dimensions.paddingMini
            ),
        color = textColor,
        style = CallinTheme.typography.nanoBold
    )

}

/**
 * Shows the generated clip once `clipItem` is `Success`, with publish and download actions. Any
 * other state of `clipItem` draws nothing here.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
private fun PublishClipStateLayout(
    model: PublishClipViewModel,
    values: PaddingValues,
    onBackPress: () -> Unit,
    onPublishAction: () -> Unit
) {

    val context = LocalContext.current
    val clipItem = model.clipItem.value

    // Holds a URL whose download is waiting for the storage permission. It is null when nothing is
    // pending.
    val downloadUrl = remember { mutableStateOf<String?>(null) }
    // On Android 10 (Q) and above this permission is not requested; the download button goes
    // straight to downloading there.
    val storagePermission = rememberPermissionState(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    // Starts the download and clears any pending URL, so the resume check below does not start the
    // same download again.
    val downloadFile = { downloadLink: String ->
        Utility.downloadFile(context, downloadLink) {

        }
        downloadUrl.value = null
    }

    // Resume a pending download once the storage permission is granted
    downloadUrl.value?.let { storedDownloadUrl ->
        if (storagePermission.status.isGranted) {
            // Reached on the recomposition that follows a permission grant. The URL stored before
            // the request is downloaded and then cleared inside `downloadFile`.
            downloadFile.invoke(storedDownloadUrl)
        }
    }

    // Only `Success` carries a clip with its title and URL, and both the toolbar and the buttons
    // need them.
    if (clipItem is Resource.Success) {

        val clip = clipItem.data

        ConstraintLayout(
            modifier = Modifier
                .padding(values)
                .fillMaxSize()
        ) {

            val (
                toolbarRef, playerRef, actionRef
            ) = createRefs()

            Box(modifier = Modifier.constrainAs(toolbarRef) {
                top.linkTo(parent.top)
            }) {
                Toolbar(
                    title = clip.title,
                    containerColor = Color.Transparent,
                    onNavigationIconClick = onBackPress
                )
            }

            Column(
                modifier = Modifier
                    .constrainAs(playerRef) {
                        top.linkTo(toolbarRef.bottom)
                        bottom.linkTo(actionRef.top)
                        height = Dimension.fillToConstraints
                    }
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // No start or end bounds are passed here, so the player loop neither clamps nor
                // seeks, and playback covers the whole clip.
                VideoPlayer(
                    modifier = Modifier.padding(
                        top = CallinTheme.dimensions.paddingLarge,
                    ),
                    exoPlayer = model.exoPlayer
                )

            }

            Column(
                modifier = Modifier.constrainAs(actionRef) {
                    bottom.linkTo(parent.bottom)
                },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Separator(
                    modifier = Modifier.fillMaxWidth()
                )

                Button(
                    text = stringResource(id = R.string.publish),
                    onClick = PublishClickAction(model, clip, onPublishAction),
                    modifier = Modifier
                        .padding(
                            start = CallinTheme.dimensions.paddingLarge,
                            top = CallinTheme.dimensions.paddingLarge,
                            end = CallinTheme.dimensions.paddingLarge
                        )
                        .fillMaxWidth()
                )

                // Does nothing when the clip has no URL. Otherwise it downloads at once if the
                // permission is already held or the device runs Q or later. If not, it stores the
                // URL and asks for the permission.
                Button(
                    text = stringResource(id = R.string.download),
                    onClick = {
                        clip.url?.let { url ->
                            if (storagePermission.status.isGranted || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                downloadFile.invoke(url)
                            } else {
                                // Stored before the request is launched, so the URL is available
                                // when the grant triggers a recomposition.
                                downloadUrl.value = url
                                storagePermission.launchPermissionRequest()
                            }
                        }
                    },
                    modifier = Modifier
                        .padding(
                            start = CallinTheme.dimensions.paddingLarge,
                            top = CallinTheme.dimensions.paddingDefault,
                            end = CallinTheme.dimensions.paddingLarge,
                            bottom = CallinTheme.dimensions.paddingLarge
                        )
                        .fillMaxWidth(),
                    buttonType = ButtonType.SECONDARY
                )

            }


        }

    }
}

/**
 * Renders the given `ExoPlayer` in a 16:9 box and overlays its own controls: play/pause, mute, the
 * elapsed time, a seek slider and the total time. Positions are kept in whole seconds. When both
 * `startSec` and `endSec` are given, playback is held inside that range by seeking.
 */
@OptIn(UnstableApi::class)
@Composable
fun VideoPlayer(
    modifier: Modifier,
    exoPlayer: ExoPlayer,
    startSec: State<Long>? = null,
    endSec: State<Long>? = null,
    onCurrentPositionUpdate: ((Long) -> Unit)? = null
) {
    val context = LocalContext.current
    // Total length in seconds. It stays 0 until the player reaches `STATE_READY`, and while it is
    // 0 the slider is held at 0.
    var duration = remember { mutableLongStateOf(0L) }
    var currentPositionInSec = remember { mutableLongStateOf(0L) }
    var isPlaying = remember { mutableStateOf(false) }
    var volume = remember { mutableFloatStateOf(1.0F) }
    // The most recent lifecycle event of the host. Reading it in the `AndroidView` update block
    // makes the view re-run that block on each change.
    var lifecycle by remember { mutableStateOf(Lifecycle.Event.ON_CREATE) }

    val lifeCycleOwner = LocalLifecycleOwner.current
    // The observer is re-registered if the lifecycle owner changes and removed on dispose, so it
    // does not outlive the composition.
    DisposableEffect(lifeCycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            lifecycle = event
        }
        lifeCycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifeCycleOwner.lifecycle.removeObserver(observer)
        }
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(RATIO_16_9)
    ) {

        // The built-in controller is turned off because the `Row` below supplies the controls. The
        // factory runs once, so the player is attached only when the view is created.
        val view = @Composable {
            AndroidView(
                factory = {
                    PlayerView(context).also { playerView ->
                        playerView.useController = false
                        playerView.player = exoPlayer
                    }
                },
                update = { playerView ->
                    when (lifecycle) {
                        // Forwards host resume and pause to the `PlayerView`; all other events are
                        // ignored.
                        Lifecycle.Event.ON_RESUME -> playerView.onResume()
                        Lifecycle.Event.ON_PAUSE -> playerView.onPause()
                        else -> Unit
                    }
                }
            )
        }
        view()

        // Poll the playback position and keep it inside the selected clip range
        LaunchedEffect(key1 = isPlaying.value) {

            // Keyed on `isPlaying`, so the loop restarts and samples at once on every play/pause
            // change. It keeps running while paused and is cancelled when the player leaves
            // composition.
            while (true) {

                // Milliseconds become whole seconds, truncating: 46,999 ms reads as 46.
                currentPositionInSec.longValue = (exoPlayer.currentPosition / 1000)
                onCurrentPositionUpdate?.invoke(currentPositionInSec.longValue)

                // Clamps only when both bounds are present. Example: with start 34 and end 46, a
                // position of 47 seeks to 34,000 ms, and so does a position of 20.
                startSec?.let { it.value }?.let { start ->
                    endSec?.let { it.value }?.let { end ->
                        if (currentPositionInSec.longValue > end || currentPositionInSec.longValue < start) {
                            exoPlayer.seekTo(start * 1000)
                        }
                    }
                }

                // One-second ticks set the precision of the displayed time, the range check and
                // the callers' markers.
                delay(1000)
            }

        }


        Row(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(
                    horizontal = CallinTheme.dimensions.paddingSmall,
                    vertical = CallinTheme.dimensions.paddingMedium
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(
                CallinTheme.dimensions.paddingSmall
            )
        ) {

            // Toggles `playWhenReady` against the player's real `isPlaying`, not the cached state.
            // The icon updates later, through `onIsPlayingChanged`.
            IconButtonGeneric(
                icon = if (isPlaying.value) R.drawable.ic_pause_fill else R.drawable.ic_play_fill,
                iconSize = 16.dp,
                contentDescription = stringResource(id = if (isPlaying.value) R.string.pause else R.string.play),
                iconTint = CallinTheme.colors.light,
                onClick = { exoPlayer.playWhenReady = !exoPlayer.isPlaying }
            )

            // Switches between full volume and silence; any nonzero volume counts as unmuted. The
            // local copy exists only to drive the icon.
            IconButtonGeneric(
                icon = if (volume.floatValue > 0) R.drawable.ic_volume else R.drawable.ic_no_volume,
                iconSize = 16.dp,
                contentDescription = stringResource(id = if (volume.floatValue > 0) R.string.mute else R.string.unmute),
                iconTint = CallinTheme.colors.light,
                onClick = {
                    if (exoPlayer.volume > 0) {
                        exoPlayer.volume = 0f
                        volume.floatValue = 0f
                    } else {
                        exoPlayer.volume = 1f
                        volume.floatValue = 1f
                    }
                }
            )

            // The minimum width doubles from one hour on, so a longer time string does not squeeze
            // the slider.
            Text(
                text = currentPositionInSec.longValue.getRemainingDuration(),
                modifier = Modifier.widthIn(
                    min = if (currentPositionInSec.longValue >= 3600L) 80.dp else 40.dp
                ),
                color = CallinTheme.colors.ice,
                textAlign = TextAlign.Center,
                style = CallinTheme.typography.smallBold
            )

            val interactionSource = remember { MutableInteractionSource() }
            val colors = SliderDefaults.colors(
                thumbColor = CallinTheme.colors.primary,
                activeTrackColor = CallinTheme.colors.primary,
                inactiveTrackColor = CallinTheme.colors.ice,
            )

            // Dragging changes only the local position; the seek happens once, when the drag ends.
            // Example: with a duration of 120 s, dragging to 0.25 sets 30 s and then seeks to
            // 30,000 ms.
            Slider(
                value = if (duration.longValue > 0) currentPositionInSec.longValue
                    .toFloat() / duration.longValue else 0f,
                onValueChange = { float ->
                    currentPositionInSec.longValue = (float * duration.longValue).toLong()
                },
                modifier = Modifier.weight(1f, true),
                onValueChangeFinished = { exoPlayer.seekTo(currentPositionInSec.longValue * 1000) },
                thumb = {
                    SliderDefaults.Thumb(
                        interactionSource = interactionSource,
                        colors = colors,
                        modifier = Modifier.offset(y = 4.dp),
                        thumbSize = DpSize(12.dp, 12.dp)
                    )
                },
                track = { sliderState ->
                    SliderDefaults.Track(
                        sliderState = sliderState,
                        colors = colors,
                        enabled = true
                    )
                }
            )

            // Shows 0 until the duration is known.
            Text(
                text = duration.longValue.getRemainingDuration(),
                color = CallinTheme.colors.ocean,
                style = CallinTheme.typography.smallBold
            )

        }

        // Registered once for the life of this composable and removed on dispose, because the
        // player is shared and outlives it.
        DisposableEffect(key1 = Unit) {
            val listener = object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    // The duration is reliable only once the player is ready. Before that, reading
                    // it would return the unknown-time constant.
                    if (playbackState == Player.STATE_READY) {
                        duration.longValue = exoPlayer.duration / 1000
                    }
                }

                // This callback is the only writer of `isPlaying`. It drives the play icon and
                // restarts the polling loop.
                override fun onIsPlayingChanged(playing: Boolean) {
                    isPlaying.value = playing
                }
            }

            exoPlayer.addListener(listener)
            // A player that is already prepared, such as when returning to this screen, would not
            // report `STATE_READY` again. So the duration is read directly here.
            if (exoPlayer.playbackState == Player.STATE_READY) {
                duration.longValue = exoPlayer.duration / 1000
            }

            onDispose {
                exoPlayer.removeListener(listener)
            }
        }
    }

}

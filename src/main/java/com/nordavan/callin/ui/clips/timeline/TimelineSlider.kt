/*
 * Lays a row of video frames under a selection track and a drag panel, and turns the row's scroll
 * position into seconds at its edges. The caller owns the start, end and play fractions. Each
 * composition pushes them into TimelineState, the track draws from that state, and panel drags
 * come back through the callbacks. The two extension functions read visibleItemsInfo, so they
 * return 0 before the row is laid out. lastVisibleTimePoint also asks the view model for frames
 * when a frame that is not loaded comes into view.
 */
package com.nordavan.callin.ui.clips.timeline

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.nordavan.callin.query.content.video.VideoFramesQuery
import com.nordavan.callin.ui.clips.publish.PublishClipViewModel
import com.nordavan.callin.ui.clips.publish.ScrollLeftAction
import com.nordavan.callin.ui.clips.publish.VideoFrameRowContent
import com.nordavan.callin.ui.clips.publish.scrollRight
import com.nordavan.callin.util.Constants.CLIP_TIMELINE_INTERVAL
import kotlinx.coroutines.launch

/**
 * The clip timeline: the strip of video frames, four to a screen width and
 * CLIP_TIMELINE_INTERVAL seconds each, with the selection track and its drag panel over the
 * frames. Handle positions are fractions of the visible strip; the caller owns them and gets
 * every drag through the callbacks.
 */
@Composable
fun TimelineSlider(
    state: TimelineState,
    frames: List<VideoFramesQuery.VideoFrame>,
    listState: LazyListState,
    screenWidthDp: Int,
    density: Float,
    startTimeFraction: Float,
    endTimeFraction: Float,
    currentTimeFraction: Float,
    showCurrentTime: Boolean,
    onStartTimeFractionChange: (Float) -> Unit,
    onEndTimeFractionChange: (Float) -> Unit,
    onCurrentTimeFractionChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The scope is bound to this composition, so scroll jobs launched from drag callbacks are
    // cancelled once the slider leaves it.
    val scope = rememberCoroutineScope()
    // The track draws from the state, so it follows the caller's fractions, including the play
    // position that the player moves.
    SideEffect {
        // SideEffect runs only after a composition is applied, so the state never gets fractions
        // from a composition that was thrown away.
        state.notify(
            startPosition = startTimeFraction,
            endPosition = endTimeFraction,
            playPosition = currentTimeFraction,
        )
    }
    // A drag held at either edge scrolls the strip by one frame.
    val frameWidthPx = screenWidthDp / 4f * density
    Box(modifier = modifier) {
        LazyRow(
            state = listState,
            content = remember(frames, screenWidthDp) { VideoFrameRowContent(frames, screenWidthDp) }
        )
        // The track and panel cover the 50dp frame images under the 40dp time labels.
        Box(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .fillMaxWidth()
                .height(50.dp)
        ) {
            // The panel comes after the track in the Box, so it draws on top and gets pointer
            // input first.
            TimelineTrack(state = state, showPlayPositionMarker = showCurrentTime)
            TimelinePanel(
                state = state,
                activeVerticalHandle = 24 * density,
                // A clip spans at least a tenth of a frame and at most the visible strip.
                minimumValue = 0.1f / 4,
                maximumValue = 1f,
                scrollToLeft = remember(listState, frameWidthPx) { ScrollLeftAction(scope, listState, frameWidthPx) },
                scrollToRight = { scope.launch { scrollRight(listState, frameWidthPx) } },
                startHandlePositionUpdate = onStartTimeFractionChange,
                endHandlePositionUpdate = onEndTimeFractionChange,
                playPositionUpdate = onCurrentTimeFractionChange,
            )
        }
    }
}

/**
 * The time, in seconds, at the start edge of the strip. Each frame covers the
 * CLIP_TIMELINE_INTERVAL seconds that end at its timestamp.
 */
fun LazyListState.firstVisibleTimePoint(videoFrames: List<VideoFramesQuery.VideoFrame>): Float {
    val visibleItems = layoutInfo.visibleItemsInfo
    return if (visibleItems.isNotEmpty()) {
        val firstVisibleItem = visibleItems.first()
        // offset is negative when the item is scrolled past the start.
        val firstItemVisibleOffset =
            (firstVisibleItem.size.toFloat() + firstVisibleItem.offset) / firstVisibleItem.size
        // videoFrames must be indexed like the row's items, or this lookup throws.
        videoFrames[firstVisibleItem.index].timestamp - firstItemVisibleOffset * CLIP_TIMELINE_INTERVAL
    } else {
        0f
    }
}

/**
 * The time, in seconds, at the end edge of the strip. A visible frame without a url is not loaded
 * yet, so the next page of frames is requested.
 */
fun LazyListState.lastVisibleTimePoint(
    videoFrames: List<VideoFramesQuery.VideoFrame>,
    viewModel: PublishClipViewModel,
    videoId: String,
): Float {
    val layoutInfo = layoutInfo
    val visibleItems = layoutInfo.visibleItemsInfo
    return if (visibleItems.isNotEmpty()) {
        val lastVisibleItem = visibleItems.last()
        // The share of the last item inside the viewport.
        val lastItemVisibleOffset =
            (layoutInfo.viewportEndOffset.toFloat() - lastVisibleItem.offset) / lastVisibleItem.size
        val videoFrame = videoFrames[lastVisibleItem.index]
        // This check runs on every call, so the request is made again for as long as the url stays
        // empty.
        if (videoFrame.url.isEmpty()) {
            // The next page never runs past the final known frame, and spans at most ten frames.
            val nextFrameEndTimestamp = videoFrame.timestamp + 10 * CLIP_TIMELINE_INTERVAL
            val maxTimestamp = minOf(videoFrames.last().timestamp, nextFrameEndTimestamp)
            viewModel.videoFrames(
                videoId,
                CLIP_TIMELINE_INTERVAL,
                videoFrame.timestamp.toDouble(),
                maxTimestamp.toDouble()
            )
        }
        // The frame begins one interval before its timestamp. With 0.5, the edge lies half an
        // interval before the timestamp.
        videoFrame.timestamp - CLIP_TIMELINE_INTERVAL + lastItemVisibleOffset * CLIP_TIMELINE_INTERVAL
    } else {
        0f
    }
}

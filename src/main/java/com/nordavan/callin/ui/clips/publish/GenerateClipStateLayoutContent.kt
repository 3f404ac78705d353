/*
 * Builds a ConstraintLayout body with two parts: a horizontal strip of frame thumbnails pinned to
 * the top of the parent, and a box holding a TimelineTrack and a TimelinePanel anchored to the
 * strip's top-start corner. GenerateClipStateLayoutContent returns a lambda, and MainContent runs
 * inside the receiver scope that lambda is given. The strip and the panel share one LazyListState,
 * so the panel's scroll actions move the same row that shows the frames. The offset and
 * play-position states are owned by the caller. This code only wraps the offsets in update objects
 * for the panel and reads playPositionInSec.
 */
package com.nordavan.callin.ui.clips.publish

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil.compose.rememberAsyncImagePainter
import com.nordavan.callin.R
import com.nordavan.callin.query.content.video.VideoFramesQuery.VideoFrame
import com.nordavan.callin.ui.clips.timeline.TimelinePanel
import com.nordavan.callin.ui.clips.timeline.TimelineState
import com.nordavan.callin.ui.clips.timeline.TimelineTrack
import com.nordavan.callin.util.dpToPx

@Composable
private fun MainContent(
    constrainedScope: ConstraintLayoutScope,
    listState: LazyListState,
    context: Context,
    videoFrames: List<VideoFrame?>,
    screenWidthInDp: Int,
    timelineState: TimelineState,
    startPositionOffset: MutableFloatState,
    endPositionOffset: MutableFloatState,
    playPositionOffset: MutableFloatState,
    playPositionInSec: MutableLongState,
) = constrainedScope.apply {
    // clipFrameList places the row and, through ClipRowBoxConstraint, also anchors the timeline
    // box.
    val (clipFrameList, timelinePanel) = createRefs()
    LazyRow(
        modifier = Modifier.constrainAs(clipFrameList, ::ClipRowConstraint),
        state = listState,
        content = ClipRowItems(videoFrames = videoFrames, screenWidthInDp = screenWidthInDp)
    )

    val coroutineScope = rememberCoroutineScope()
    // This is the result of context.dpToPx(150). As a Float it becomes the scroll width for both
    // ScrollLeftAction and ScrollLaunchAction.
    val timelineContentWidthDp = context.dpToPx(150)
    // The constraint lambda is remembered with clipFrameList as key, so it is rebuilt only when
    // the reference changes. Because the box's start and top are linked to the row's start and
    // top, the box begins at the row's corner and overlaps it.
    Box(
        modifier = Modifier.constrainAs(
            timelinePanel,
            remember(clipFrameList) { ClipRowBoxConstraint(clipFrameList) }
        ),
    ) {
        // The marker shows only while playPositionInSec is above zero, so a value of exactly 0
        // hides it.
        TimelineTrack(
            state = timelineState,
            showPlayPositionMarker = playPositionInSec.longValue > 0L,
        )
        // Each handle-update object is remembered per state object, so a new one is built only
        // when a different MutableFloatState is passed in.
        TimelinePanel(
            state = timelineState,
            activeVerticalHandle = context.dpToPx(24).toFloat(),
            minimumValue = 0.0416f,
            maximumValue = 0.5f,
            scrollToLeft = ScrollLeftAction(
                scope = coroutineScope,
                listState = listState,
                scrollWidth = timelineContentWidthDp.toFloat()
            ),
            scrollToRight = ScrollLaunchAction(
                scope = coroutineScope,
                listState = listState,
                scrollWidth = timelineContentWidthDp.toFloat()
            ),
            startHandlePositionUpdate = remember(startPositionOffset) { StartPositionOffsetUpdate(startPositionOffset) },
            endHandlePositionUpdate = remember(endPositionOffset) { EndPositionOffsetUpdate(endPositionOffset) },
            playPositionUpdate = remember(playPositionOffset) { PlayPositionOffsetUpdate(playPositionOffset) },
        )
    }
}

/**
 * Returns a receiver lambda instead of applying constraints directly, so MainContent can build it
 * once and remember it. Only start and top are linked, so the box keeps its default wrap-content
 * size.
 */
private fun ClipRowBoxConstraint(clipFrameList: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    start.linkTo(clipFrameList.start)
    top.linkTo(clipFrameList.top)
}

/**
 * Used as a function reference in constrainAs. Linking both start and end to the parent centres
 * the row without making it fill the width.
 */
private fun ClipRowConstraint(constraintScope: ConstrainScope) {
    constraintScope.start.linkTo(constraintScope.parent.start)
    constraintScope.end.linkTo(constraintScope.parent.end)
    constraintScope.top.linkTo(constraintScope.parent.top)
}

/**
 * Each slot gets an equal share of screenWidthInDp by integer division. For example, 360 dp over 7
 * frames gives 51 dp per slot and leaves 3 dp unused. An empty list composes no items, so the
 * division never runs.
 */
private fun ClipRowItems(
    videoFrames: List<VideoFrame?>,
    screenWidthInDp: Int
): LazyListScope.() -> Unit {
    return {
        items(items = videoFrames) { frame ->
            if (frame?.url == null) {
                // A null frame or one without a url keeps the same slot size, so later thumbnails
                // do not shift.
                Spacer(modifier = Modifier.size((screenWidthInDp / videoFrames.count()).dp, 50.dp))
            } else {
                Image(
                    modifier = Modifier
                        .size((screenWidthInDp / videoFrames.count()).dp, 50.dp),
                    painter = rememberAsyncImagePainter(model = frame.url),
                    contentDescription = stringResource(id = R.string.thumbnail),
                    contentScale = ContentScale.Crop
                )
            }
        }
    }
}

@Composable
internal fun GenerateClipStateLayoutContent(
    listState: LazyListState,
    context: Context,
    videoFrames: List<VideoFrame?>,
    screenWidthInDp: Int,
    timelineState: TimelineState,
    startPositionOffset: MutableFloatState,
    endPositionOffset: MutableFloatState,
    playPositionOffset: MutableFloatState,
    playPositionInSec: MutableLongState,
): @Composable() (ConstraintLayoutScope.() -> Unit) {
    // The returned lambda captures every argument and passes its own ConstraintLayoutScope
    // receiver on as constrainedScope.
    return {
        MainContent(
            constrainedScope = this,
            listState = listState,
            context = context,
            videoFrames = videoFrames,
            screenWidthInDp = screenWidthInDp,
            timelineState = timelineState,
            startPositionOffset = startPositionOffset,
            endPositionOffset = endPositionOffset,
            playPositionOffset = playPositionOffset,
            playPositionInSec = playPositionInSec,
        )
    }
}

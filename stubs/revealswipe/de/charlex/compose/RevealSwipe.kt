// Stand-in for de.charlex.compose:revealswipe, which Maven Central does not serve: a row whose
// content slides sideways to reveal actions behind it. Only the members the app calls, written
// here on top of Compose Material's swipeable.
@file:OptIn(ExperimentalMaterialApi::class)
@file:Suppress("DEPRECATION")

package de.charlex.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.SwipeableState
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/** Where the row rests: closed, or open on the start or end side. */
enum class RevealValue { Default, FullyRevealedStart, FullyRevealedEnd }

/** StartToEnd reveals the start content; EndToStart reveals the end content. */
enum class RevealDirection { StartToEnd, EndToStart }

typealias RevealState = SwipeableState<RevealValue>

@Composable
fun rememberRevealState(initialValue: RevealValue = RevealValue.Default): RevealState =
    rememberSwipeableState(initialValue)

/** Slides the row back closed. */
suspend fun RevealState.reset() = animateTo(RevealValue.Default)

/** Slides the row back closed, hiding the revealed actions. */
suspend fun RevealState.hide() = animateTo(RevealValue.Default)

/**
 * content lies over two rows of hidden actions; dragging it by up to maxRevealDp in one of the
 * allowed directions shows them, and it settles open or closed at half way. The background is
 * backgroundCardStartColor while the start side shows, backgroundCardEndColor while the end side
 * shows, else backgroundCardCollapsedColor; backgroundCardContentColor is the content colour of
 * the hidden actions.
 */
@Composable
fun RevealSwipe(
    modifier: Modifier = Modifier,
    enableSwipe: Boolean = true,
    directions: Set<RevealDirection> = setOf(RevealDirection.StartToEnd, RevealDirection.EndToStart),
    maxRevealDp: Dp = 75.dp,
    state: RevealState = rememberRevealState(),
    shape: Shape = RectangleShape,
    backgroundCardStartColor: Color = Color.Transparent,
    backgroundCardEndColor: Color = Color.Transparent,
    backgroundCardCollapsedColor: Color = Color.Transparent,
    backgroundCardContentColor: Color = LocalContentColor.current,
    hiddenContentStart: @Composable RowScope.() -> Unit = {},
    hiddenContentEnd: @Composable RowScope.() -> Unit = {},
    content: @Composable () -> Unit,
) {
    val maxRevealPx = with(LocalDensity.current) { maxRevealDp.toPx() }
    val anchors = buildMap {
        put(0f, RevealValue.Default)
        if (RevealDirection.StartToEnd in directions) put(maxRevealPx, RevealValue.FullyRevealedStart)
        if (RevealDirection.EndToStart in directions) put(-maxRevealPx, RevealValue.FullyRevealedEnd)
    }
    Box(
        modifier = modifier.swipeable(
            state = state,
            anchors = anchors,
            orientation = Orientation.Horizontal,
            enabled = enableSwipe,
            thresholds = { _, _ -> FractionalThreshold(0.5f) },
        )
    ) {
        val offset = state.offset.value
        val background = when {
            offset > 0f -> backgroundCardStartColor
            offset < 0f -> backgroundCardEndColor
            else -> backgroundCardCollapsedColor
        }
        CompositionLocalProvider(LocalContentColor provides backgroundCardContentColor) {
            Row(
                modifier = Modifier
                    .matchParentSize()
                    .clip(shape)
                    .background(background)
            ) {
                if (RevealDirection.StartToEnd in directions) {
                    Row(modifier = Modifier.fillMaxHeight(), content = hiddenContentStart)
                }
                Spacer(modifier = Modifier.weight(1f))
                if (RevealDirection.EndToStart in directions) {
                    Row(modifier = Modifier.fillMaxHeight(), content = hiddenContentEnd)
                }
            }
        }
        Box(modifier = Modifier.offset { IntOffset(state.offset.value.roundToInt(), 0) }) {
            content()
        }
    }
}

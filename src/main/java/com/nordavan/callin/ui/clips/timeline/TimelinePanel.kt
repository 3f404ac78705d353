package com.nordavan.callin.ui.clips.timeline

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import kotlin.math.abs

/**
 * Drag handling for the clip timeline. All positions are fractions of the panel width in 0..1, and
 * minimumValue and maximumValue bound the span between the start and end handles in the same
 * units.
 */
@Composable
fun TimelinePanel(state: TimelineState,
                  activeVerticalHandle: Float,
                  minimumValue: Float,
                  maximumValue: Float,
                  scrollToLeft: () -> Unit,
                  scrollToRight: () -> Unit,
                  startHandlePositionUpdate: (Float) -> Unit,
                  endHandlePositionUpdate: (Float) -> Unit,
                  playPositionUpdate: (Float) -> Unit,
                  modifier: Modifier = Modifier) {
    val enabled = state.enabled
    Box(modifier = modifier
        .fillMaxSize()
        .pointerInput(enabled, state) {
            // Converts the handle's hit width from pixels to a fraction of the width, e.g. 24 px
            // on a 1200 px panel gives 0.02. It is computed once each time the pointerInput block
            // restarts, which happens when enabled or state changes.
            val activeVerticalDetectionArea = activeVerticalHandle / size.width
            // Stays null until a drag starts, and nothing is dispatched while it is null.
            var position: Position? = null
            detectDragGestures(
                onDragStart = { offset ->
                    position = Position(offset.x / size.width, offset.y / size.height)
                },
                onDragEnd = {
                    position = null
                    state.notify(isStartFocused = false, isEndFocused = false, isPlayPositionFocused = false)
                },
                onDragCancel = {
                    position = null
                    state.notify(isStartFocused = false, isEndFocused = false, isPlayPositionFocused = false)
                }) { change, dragAmount ->
                if (state.enabled.not()) {
                    // While disabled the change is not consumed, so other handlers still receive
                    // it.
                    return@detectDragGestures
                } else {
                    // Consuming stops enclosing scrollables from also acting on this drag.
                    change.consume()
                }

                //enable auto scroll to the left and right side
                val horizontalDragAmount = dragAmount.x / size.width
                // Within 3% of either edge, a drag further outward asks the host to scroll that
                // way.
                if (state.endPosition >= 0.97 && horizontalDragAmount > 0) {
                    scrollToRight()
                } else if (state.startPosition <= 0.03f && horizontalDragAmount < 0) {
                    scrollToLeft()
                }

                fun moveStartPosition(dragAmount: Float, currentPosition: Position) {
                    val newStartPositionPos = (state.startPosition + dragAmount).coerceIn(0F, state.endPosition)
                    // The playhead is pushed right so it never sits before the new start.
                    val newPlayPosition = newStartPositionPos.coerceAtLeast(state.playPosition)
                    val distance = state.endPosition - newStartPositionPos
                    // At or below the minimum span, the end is pushed along. E.g. min 0.1, end
                    // 0.6, start dragged to 0.55: the end becomes 0.65.
                    if (distance <= minimumValue) {
                        // we reached a minimum allowed interval between start and end position
                        // attempt to push the end position further to right
                        val newEndPositionPos = newStartPositionPos + minimumValue

                        // start handle can't move beyond minimum value if for the end handle needs to fit in
                        if (newEndPositionPos > 1.0) {
                            // Returning here leaves state, callbacks and position untouched, so
                            // the start handle stops where it was.
                            return
                        }

                        state.notify(newStartPositionPos, newEndPositionPos, newPlayPosition, isStartFocused = true, isEndFocused = true)
                        endHandlePositionUpdate(newEndPositionPos)
                    } else if ((state.endPosition - newStartPositionPos) < maximumValue) {
                        state.notify(newStartPositionPos, playPosition = newPlayPosition, isStartFocused = true)
                    } else {
                        // we hit maximum interval between start and end position
                        // attempt to push the end position further to right
                        val newEndPositionPos = newStartPositionPos + maximumValue

                        // start handle can't move beyond maximum value if for the end handle needs to fit in
                        if (newEndPositionPos > 1.0) {
                            // The same stop applies when carrying the end at maximum span would
                            // pass 1.
                            return
                        }

                        state.notify(newStartPositionPos, newEndPositionPos, newPlayPosition, isStartFocused = true, isEndFocused = true)
                        endHandlePositionUpdate(newEndPositionPos)
                    }

                    // The host callbacks run after the state is updated, so they see values that
                    // are already clamped.
                    startHandlePositionUpdate(newStartPositionPos)
                    playPositionUpdate(newPlayPosition)

                    position = currentPosition + dragAmount

                }

                fun moveEndPosition(dragAmount: Float, currentPosition: Position) {
                    val newEndPositionPos = (state.endPosition + dragAmount).coerceIn(state.startPosition, 1F)
                    // The playhead is pulled left so it never sits past the new end.
                    val newPlayPosition = state.playPosition.coerceAtMost(newEndPositionPos)
                    val distance = newEndPositionPos - state.startPosition
                    if (distance <= minimumValue) {
                        // we reached a minimum allowed interval between start and end position
                        // attempt to push the start position further to left
                        val newStartPositionPos = (newEndPositionPos - minimumValue)

                        // end handle can't move beyond minimum value if the start handle needs to fit in
                        if (newStartPositionPos < 0) {
                            return
                        }

                        state.notify(newStartPositionPos, newEndPositionPos, newPlayPosition, isStartFocused = true, isEndFocused = true)
                        startHandlePositionUpdate(newStartPositionPos)
                    } else if ((newEndPositionPos - state.startPosition) < maximumValue) {
                        state.notify(endPosition = newEndPositionPos, playPosition = newPlayPosition, isEndFocused = true)
                    } else {
                        // we hit maximum interval between start and end position
                        // attempt to push the start position further to left
                        val newStartPositionPos = (newEndPositionPos - maximumValue)

                        // Carrying the start would go below 0, so the end handle stops.
                        if (newStartPositionPos < 0) {
                            return
                        }

                        state.notify(newStartPositionPos, newEndPositionPos, newPlayPosition, isStartFocused = true, isEndFocused = true)
                        startHandlePositionUpdate(newStartPositionPos)
                    }

                    endHandlePositionUpdate(newEndPositionPos)
                    playPositionUpdate(newPlayPosition)

                    position = currentPosition + dragAmount
                }

                // Only reached from the guarded branch above, so neither clamp bites and the span
                // length is kept. Each edge is clamped against the other edge's old value.
                fun moveStartEndPositions(dragAmount: Float, currentPosition: Position) {

                    val newStartPositionPos = (state.startPosition + dragAmount).coerceIn(0F, state.endPosition)
                    val newEndPositionPos = (state.endPosition + dragAmount).coerceIn(state.startPosition, 1F)
                    // Keeps the playhead inside the shifted range.
                    val newPlayPosition = state.playPosition.coerceIn(newStartPositionPos, newEndPositionPos)

                    state.notify(newStartPositionPos, newEndPositionPos, newPlayPosition, isStartFocused = true, isEndFocused = true)

                    startHandlePositionUpdate(newStartPositionPos)
                    endHandlePositionUpdate(newEndPositionPos)
                    playPositionUpdate(newPlayPosition)

                    position = currentPosition + dragAmount
                }

                fun movePlayPosition(dragAmount: Float, currentPosition: Position) {

                    val newPlayPosition = (state.playPosition + dragAmount).coerceIn(state.startPosition, state.endPosition)
                    state.notify(playPosition = newPlayPosition, isPlayPositionFocused = true)
                    playPositionUpdate(newPlayPosition)
                    position = currentPosition + dragAmount
                }

                // dispatch the drag to the focused handle, or to the one under the drag start position
                position?.let { p ->
                    when {
                        // start position handle navigation
                        state.notifyStartPosition -> moveStartPosition(horizontalDragAmount, p)
                        // end position handle navigation
                        state.notifyEndPosition -> moveEndPosition(horizontalDragAmount, p)
                        // play position handle navigation
                        state.notifyPlayPosition -> movePlayPosition(horizontalDragAmount, p)
                        //we are on the middle of timeline
                        else -> {
                            // this ensures you can move the handle of playhead position
                            val activeHandleZone = p.vertical in 0f..1f
                                    && abs(p.horizontal - state.playPosition) <= activeVerticalDetectionArea
                            // Order decides overlapping zones: the playhead wins, then the start
                            // handle, then the end handle, and only then the whole range.
                            when {
                                activeHandleZone -> movePlayPosition(horizontalDragAmount, p)
                                // this ensures you cab move start handle of clipping
                                notifyStartPosition(state, activeVerticalDetectionArea, p.horizontal) -> moveStartPosition(horizontalDragAmount, p)
                                // this ensures you cab move end handle of clipping
                                notifyEndPosition(state, activeVerticalDetectionArea, p.horizontal) -> moveEndPosition(horizontalDragAmount, p)
                                // we are moving start and end position together
                                p.horizontal in state.startPosition..state.endPosition -> {
                                    // The range moves only while the shifted edge stays strictly
                                    // inside 0..1. Otherwise the drag is ignored, so the span
                                    // length never changes here.
                                    when {
                                        // we are moving into negative region, prevent it
                                        horizontalDragAmount < 0 && (state.startPosition + horizontalDragAmount) > 0f -> moveStartEndPositions(horizontalDragAmount, p)
                                        // we are moving into positive region, prevent it
                                        horizontalDragAmount > 0 && (state.endPosition + horizontalDragAmount) < 1.0f -> moveStartEndPositions(horizontalDragAmount, p)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        })
}

/**
 * This ensures you can move the handle of start position of clipping
 * @param activeVerticalDetectionArea the detection area
 * @param horizontalPos the interested area
 * @return true, if we want move start position of clipping
 */
private fun notifyStartPosition(state: TimelineState, activeVerticalDetectionArea: Float, horizontalPos: Float) =
        (abs(horizontalPos - state.startPosition) <= activeVerticalDetectionArea)

/**
 * This ensures you can move the handle of end position of clipping
 * @param activeVerticalDetectionArea the detection area
 * @param horizontalPos the interested area
 * @return true, if we want move end position of clipping
 */
private fun notifyEndPosition(state: TimelineState, activeVerticalDetectionArea: Float, horizontalPos: Float) =
        (abs(horizontalPos - state.endPosition) <= activeVerticalDetectionArea)

/**
 * A handle counts as focused only when exactly one flag is set. Any other combination falls
 * through to hit-testing the drag start point.
 */
private val TimelineState.notifyStartPosition get() = isStartFocused && !isEndFocused && !isPlayPositionFocused

private val TimelineState.notifyEndPosition get() = !isStartFocused && isEndFocused && !isPlayPositionFocused

private val TimelineState.notifyPlayPosition get() = !isStartFocused && !isEndFocused && isPlayPositionFocused

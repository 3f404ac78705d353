/*
 * Builds the lazy list content for the participant tile strip. For each participant it works out
 * padding based on the tile's position, and decides from the rendered canvas layout and the video
 * count whether the tile gets a divider and an overlay. It then wraps a VideoParticipantItem in a
 * ReorderableItem keyed by sid. The shared ReorderableLazyListState drives the drag scale and
 * shadow animation, and only participants with the camera on can start a drag by long press. A
 * tile's user actions reach the kick sheet or the actions view model only while the view model
 * holds a live room id.
 */
package com.nordavan.callin.ui.room.live

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.type.CanvasLayout
import com.nordavan.callin.ui.room.live.participants.ParticipantActionsViewModel
import com.nordavan.callin.util.Utility.UserAction
import com.nordavan.callin.util.Utility.UserType
import io.livekit.android.room.Room
import io.livekit.android.room.participant.Participant
import kotlin.math.min
import org.burnoutcrew.reorderable.ReorderableItem
import org.burnoutcrew.reorderable.ReorderableLazyListState
import org.burnoutcrew.reorderable.detectReorderAfterLongPress

/**
 * Implements a function on LazyListScope, so an instance can be passed wherever list content is
 * expected; the order of participants sets each item's index.
 */
internal class ParticipantItemsContent(
    private val participants: List<Participant>,
    private val renderedCanvasLayout: CanvasLayout,
    private val participantWithVideoCount: Int,
    private val state: ReorderableLazyListState,
    private val userType: UserType,
    private val room: Room?,
    private val viewModel: LiveRoomViewModel,
    private val showKickUserSheet: (String, String, String) -> Unit,
    private val participantActionsViewModel: ParticipantActionsViewModel
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
    // Keys on sid so a tile keeps its identity across reorders; Compose lazy lists reject
    // duplicate keys, so sids must be unique.
    lazyListScope.itemsIndexed(
        items = participants,
        key = { _, participant -> participant.sid },
        itemContent = { index, participant ->
            val participantsPadding = when (participants.size) {
                // A lone tile gets large padding on both sides.
                1 -> PaddingValues(horizontal = CallinTheme.dimensions.paddingLarge)
                else -> when (index) {
                    // Edge tiles get large outer padding and small inner padding, so neighbouring
                    // tiles are separated by two small paddings; with two participants, index 0
                    // takes this branch and index 1 takes the next.
                    0 -> PaddingValues(
                        start = CallinTheme.dimensions.paddingLarge,
                        end = CallinTheme.dimensions.paddingSmall
                    )

                    // The last tile mirrors the first, with large padding at the end.
                    participants.size - 1 -> PaddingValues(
                        start = CallinTheme.dimensions.paddingSmall,
                        end = CallinTheme.dimensions.paddingLarge
                    )

                    else -> PaddingValues(horizontal = CallinTheme.dimensions.paddingSmall)
                }
            }
            // Participants not shown on the canvas get an overlay; the first of them also gets a divider
            val (showDivider, showOverlay) = when (renderedCanvasLayout) {
                // For SOLO, index 0 gives (false, false), index 1 gives (true, true) and index 3
                // gives (false, true).
                CanvasLayout.SOLO -> (if (index == 1) true else false) to if (index >= 1) true else false
                CanvasLayout.DUO -> (if (index == 2) true else false) to if (index >= 2) true else false
                // The count is capped at four video tiles: with n = 6, count = 4, so index 4 gets
                // the divider and indexes 4 and 5 get the overlay; with n = 0, no tile gets a
                // divider and every tile is overlaid.
                CanvasLayout.SCREENSHARE -> participantWithVideoCount.let { n ->
                    if (n == 0) false to true else {
                        val count = min(n, 4)
                        (if (index == count) true else false) to if (index >= count) true else false
                    }
                }
                // With an EMPTY canvas, every tile is overlaid and none has a divider.
                CanvasLayout.EMPTY -> false to true
                else -> (if (index == participantWithVideoCount) true else false) to if (index >= participantWithVideoCount) true else false
            }
            val sid = participant.sid
            ReorderableItem(
                state = state,
                key = sid,
                modifier = if (participant.isCameraEnabled()) Modifier.detectReorderAfterLongPress(state) else Modifier,
                index = index
            ) { isDragging ->
                val scale by animateFloatAsState(if (isDragging) 1.05f else 1f)
                // Scale and shadow animate toward 1.05 and 8.dp while dragging and back to rest
                // afterwards.
                val elevation by animateDpAsState(
                    targetValue = if (isDragging) 8.dp else 0.dp
                )

                // The divider is hidden while a tile is being dragged, so it does not move with
                // the lifted tile.
                VideoParticipantItem(
                    userType = userType,
                    room = room,
                    participant = participant,
                    showOverlay = showOverlay,
                    showDivider = if (isDragging) false else showDivider,
                    showName = true,
                    onUserAction = { participantIdentity, username, userAction ->
                        val liveRoomId = viewModel.liveRoomId
                        if (liveRoomId != null) {
                            // A kick first opens a sheet with the identity, username and room id;
                            // other actions go straight to the actions view model. When liveRoomId
                            // is null, the action is dropped.
                            if (userAction == UserAction.KICK) {
                                showKickUserSheet(participantIdentity, username, liveRoomId)
                            } else {
                                participantActionsViewModel.userAction(userAction, participantIdentity, liveRoomId)
                            }
                        }
                    },
                    modifier = Modifier
                        .padding(participantsPadding)
                        .size(width = 200.dp, height = 120.dp)
                        .scale(scale)
                        .shadow(elevation),
                    shape = CallinTheme.shapes.medium
                )
            }
        }
    )
    }

}

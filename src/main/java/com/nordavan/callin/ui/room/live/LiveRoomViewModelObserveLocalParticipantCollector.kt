/*
 * Works out the local user's role each time their participant metadata arrives and pushes the
 * result into LiveRoomViewModel. The metadata is parsed as JSON, and its isModerator, isForceMuted
 * and isHost flags choose between moderator, host and participant, with moderator taking
 * precedence. Moderators and hosts also get the room's join requests and the join-request
 * subscriptions, which need the room data already held in liveRoomResponse.
 */
package com.nordavan.callin.ui.room.live

import com.nordavan.callin.fragment.RoomItem
import com.nordavan.callin.util.User
import com.nordavan.callin.util.Utility.RoomSubscriptionType
import com.nordavan.callin.util.Utility.UserType
import com.nordavan.callin.util.toJSONObjectOrNull
import kotlinx.coroutines.flow.FlowCollector

internal class LiveRoomViewModelObserveLocalParticipantCollector(
    private val viewModel: LiveRoomViewModel
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        // This is null when the response holds no data; the role is still set, but the
        // room-specific steps are skipped.
        val roomItem: RoomItem? = viewModel.liveRoomResponse.value.toData()

        // Null or malformed metadata skips parsing.
        val participantMetadataJSONObject = value?.toJSONObjectOrNull()
        val isModerator = participantMetadataJSONObject?.optBoolean("isModerator") ?: false
        val localIsForceMuted = participantMetadataJSONObject?.optBoolean("isForceMuted") ?: false
        // Force-mute is applied before the role is decided, and it is set to false whenever
        // metadata is missing or malformed.
        viewModel.setForceMuted(localIsForceMuted)
        // Without metadata, the room owner counts as host.
        val localIsHost: Boolean =
            if (participantMetadataJSONObject != null)
                participantMetadataJSONObject.optBoolean("isHost")
            else if (User.isLoggedIn()) roomItem?.user?.fragments?.userBasicItem?.id == User.userId else false

        if (isModerator) {
            // The check runs before setUserType, so hostPlatforms fires only when the user first
            // becomes moderator and not on later emissions.
            if (viewModel.userType.value != UserType.MODERATOR) roomItem?.let { room ->
                viewModel.hostPlatforms(room.id)
            }
            viewModel.setUserType(UserType.MODERATOR)
            roomItem?.let { room ->
                val joinRequestItems = room.joinRequests.joinRequests.map { it.fragments.joinRequestItem }
                viewModel.setJoinRequests(joinRequestItems)
                viewModel.subscribeIfNotSubscribed(room.id, RoomSubscriptionType.JOIN_REQUEST_CREATED)
                viewModel.subscribeIfNotSubscribed(room.id, RoomSubscriptionType.JOIN_REQUEST_STATUS)
            }
        } else if (User.isLoggedIn() && localIsHost) {
            // Metadata {"isHost":true} gives HOST only while the user is logged in; when logged
            // out, the same metadata falls through to PARTICIPANT.
            viewModel.setUserType(UserType.HOST)
            roomItem?.let { room ->
                val joinRequestItems = room.joinRequests.joinRequests.map { it.fragments.joinRequestItem }
                viewModel.setJoinRequests(joinRequestItems)
                viewModel.subscribeIfNotSubscribed(room.id, RoomSubscriptionType.JOIN_REQUEST_CREATED)
                viewModel.subscribeIfNotSubscribed(room.id, RoomSubscriptionType.JOIN_REQUEST_STATUS)
            }
        } else {
            viewModel.setUserType(UserType.PARTICIPANT)
        }
    }
}

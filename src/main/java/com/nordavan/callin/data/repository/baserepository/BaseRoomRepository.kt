/*
 * Declares the room-level operations: room queries, room and stream mutations, chat pinning,
 * adding and removing canvas content, join requests, participant moderation and live updates.
 * One-shot calls are suspend functions that return an ApolloResponse. The subscribe methods are
 * plain functions that return a Flow of ApolloResponse values for the caller to collect. Most
 * calls are keyed by a roomId String, with canvas content, participants and join requests
 * addressed by their own ids alongside it. Only rooms, room and hostPlatforms accept a
 * fetchPolicy.
 */
package com.nordavan.callin.data.repository.baserepository

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.nordavan.callin.mutation.content.room.CreateRoomMutation
import com.nordavan.callin.mutation.content.room.DeleteRoomMutation
import com.nordavan.callin.mutation.content.room.InviteLinkQuery
import com.nordavan.callin.mutation.content.room.UpdateCanvasThemeActiveInRoomMutation
import com.nordavan.callin.mutation.content.room.UpdateRoomMutation
import com.nordavan.callin.mutation.content.room.canvas.media.AddCanvasMediaToRoomMutation
import com.nordavan.callin.mutation.content.room.canvas.media.RemoveCanvasMediaFromRoomMutation
import com.nordavan.callin.mutation.content.room.canvas.text.AddCanvasTextToRoomMutation
import com.nordavan.callin.mutation.content.room.canvas.text.RemoveCanvasTextFromRoomMutation
import com.nordavan.callin.mutation.content.room.joinrequest.ApproveJoinRequestMutation
import com.nordavan.callin.mutation.content.room.joinrequest.CreateJoinRequestMutation
import com.nordavan.callin.mutation.content.room.joinrequest.RejectJoinRequestMutation
import com.nordavan.callin.mutation.content.room.livechat.PinChatMessageMutation
import com.nordavan.callin.mutation.content.room.livechat.UnpinChatMessageMutation
import com.nordavan.callin.mutation.content.room.moderator.PromoteToModeratorMutation
import com.nordavan.callin.mutation.content.room.moderator.RevokeModeratorMutation
import com.nordavan.callin.mutation.content.room.participant.ForceMuteParticipantMutation
import com.nordavan.callin.mutation.content.room.participant.KickParticipantMutation
import com.nordavan.callin.mutation.content.room.participant.MuteParticipantMutation
import com.nordavan.callin.mutation.content.room.participant.UnForceMuteParticipantMutation
import com.nordavan.callin.mutation.content.room.stream.ConfirmStreamMutation
import com.nordavan.callin.mutation.content.room.stream.StartStreamMutation
import com.nordavan.callin.mutation.content.room.stream.StopStreamMutation
import com.nordavan.callin.query.content.room.HostPlatformsQuery
import com.nordavan.callin.query.content.room.RoomQuery
import com.nordavan.callin.query.content.room.RoomThumbnailQuery
import com.nordavan.callin.query.content.room.RoomsQuery
import com.nordavan.callin.query.content.room.joinrequest.JoinRequestQuery
import com.nordavan.callin.subscription.JoinRequestCreatedSubscription
import com.nordavan.callin.subscription.JoinRequestStatusSubscription
import com.nordavan.callin.subscription.LiveChatEventSubscription
import com.nordavan.callin.subscription.RoomChangeSubscription
import com.nordavan.callin.subscription.StreamEventsSubscription
import com.nordavan.callin.type.ChatMessageInput
import com.nordavan.callin.type.CreateRoomInput
import com.nordavan.callin.type.JoinRequestInput
import com.nordavan.callin.type.UpdateRoomInput

import kotlinx.coroutines.flow.Flow

interface BaseRoomRepository {

    /**
     * Defaults to CacheFirst. Once rooms are in the normalized cache, the server is not asked
     * again unless the caller passes another policy such as NetworkOnly.
     */
    suspend fun rooms(
        fetchPolicy: FetchPolicy = FetchPolicy.CacheFirst
    ): ApolloResponse<RoomsQuery.Data>

    suspend fun room(
        roomId: String,
        fetchPolicy: FetchPolicy = FetchPolicy.CacheFirst
    ): ApolloResponse<RoomQuery.Data>

    /**
     * Takes no fetchPolicy, unlike room, so any caching choice is made inside the implementation.
     */
    suspend fun roomThumbnail(
        roomId: String
    ): ApolloResponse<RoomThumbnailQuery.Data>

    suspend fun deleteRoom(
        roomId: String
    ): ApolloResponse<DeleteRoomMutation.Data>

    suspend fun updateRoom(
        roomId: String,
        input: UpdateRoomInput
    ): ApolloResponse<UpdateRoomMutation.Data>

    suspend fun stopStream(
        roomId: String
    ): ApolloResponse<StopStreamMutation.Data>

    suspend fun startStream(
        roomId: String
    ): ApolloResponse<StartStreamMutation.Data>

    suspend fun confirmStream(
        roomId: String
    ): ApolloResponse<ConfirmStreamMutation.Data>

    suspend fun createRoom(
        input: CreateRoomInput
    ): ApolloResponse<CreateRoomMutation.Data>

    /**
     * Not a suspend function: calling it only builds the Flow, and responses arrive as the caller
     * collects it. Cancelling the collecting coroutine stops the collection.
     */
    fun subscribeToStreamEvents(
        roomId: String
    ): Flow<ApolloResponse<StreamEventsSubscription.Data>>

    /**
     * duration is nullable and comes before the message input. The chat message itself is sent as
     * a ChatMessageInput, not as an id.
     */
    suspend fun pinChatMessage(
        roomId: String,
        duration: Int?,
        input: ChatMessageInput
    ): ApolloResponse<PinChatMessageMutation.Data>

    /**
     * Takes only the roomId and no message, unlike pinChatMessage.
     */
    suspend fun unpinChatMessage(
        roomId: String
    ): ApolloResponse<UnpinChatMessageMutation.Data>

    fun subscribeToLiveChatEvents(
        roomId: String
    ): Flow<ApolloResponse<LiveChatEventSubscription.Data>>

    /**
     * Both ids are Strings with roomId first. The remove call and the canvas text add and remove
     * calls use the same order, so swapped arguments would still compile.
     */
    suspend fun addCanvasMediaToRoom(
        roomId: String,
        canvasMediaId: String
    ): ApolloResponse<AddCanvasMediaToRoomMutation.Data>

    suspend fun removeCanvasMediaFromRoom(
        roomId: String,
        canvasMediaId: String
    ): ApolloResponse<RemoveCanvasMediaFromRoomMutation.Data>

    suspend fun addCanvasTextToRoom(
        roomId: String,
        canvasTextId: String
    ): ApolloResponse<AddCanvasTextToRoomMutation.Data>

    suspend fun removeCanvasTextFromRoom(
        roomId: String,
        canvasTextId: String
    ): ApolloResponse<RemoveCanvasTextFromRoomMutation.Data>

    /**
     * canvasThemeId is nullable, so the signature allows passing null. Every other id parameter in
     * this interface is non-null.
     */
    suspend fun updateCanvasThemeActiveInRoom(
        roomId: String,
        canvasThemeId: String?
    ): ApolloResponse<UpdateCanvasThemeActiveInRoomMutation.Data>

    suspend fun joinRequest(
        joinRequestId: String
    ): ApolloResponse<JoinRequestQuery.Data>

    /**
     * Defaults to NetworkFirst, unlike the CacheFirst room queries, so the server is tried before
     * any cached platforms.
     */
    suspend fun hostPlatforms(
        roomId: String,
        fetchPolicy: FetchPolicy = FetchPolicy.NetworkFirst
    ): ApolloResponse<HostPlatformsQuery.Data>

    suspend fun createJoinRequest(
        input: JoinRequestInput
    ): ApolloResponse<CreateJoinRequestMutation.Data>

    /**
     * Both join request subscriptions are keyed by roomId, not by a join request id, even though
     * joinRequest and the approve and reject calls use joinRequestId.
     */
    fun subscribeToJoinRequestStatus(
        roomId: String
    ): Flow<ApolloResponse<JoinRequestStatusSubscription.Data>>

    fun subscribeToJoinRequestCreated(
        roomId: String
    ): Flow<ApolloResponse<JoinRequestCreatedSubscription.Data>>

    /**
     * Each participant call takes participantId before roomId. Both are Strings, so the compiler
     * will not catch the two being swapped.
     */
    suspend fun muteParticipant(
        participantId: String,
        roomId: String
    ): ApolloResponse<MuteParticipantMutation.Data>

    suspend fun forceMuteParticipant(
        participantId: String,
        roomId: String
    ): ApolloResponse<ForceMuteParticipantMutation.Data>

    suspend fun unForceMuteParticipant(
        participantId: String,
        roomId: String
    ): ApolloResponse<UnForceMuteParticipantMutation.Data>

    suspend fun kickParticipant(
        participantId: String,
        roomId: String
    ): ApolloResponse<KickParticipantMutation.Data>

    suspend fun promoteToModerator(
        participantId: String,
        roomId: String
    ): ApolloResponse<PromoteToModeratorMutation.Data>

    suspend fun revokeModerator(
        participantId: String,
        roomId: String
    ): ApolloResponse<RevokeModeratorMutation.Data>

    fun subscribeToRoomChange(
        roomId: String
    ): Flow<ApolloResponse<RoomChangeSubscription.Data>>

    /**
     * Takes the joinRequestId, not a participant id, despite the name; the same holds for
     * rejectParticipant.
     */
    suspend fun approveParticipant(
        joinRequestId: String
    ): ApolloResponse<ApproveJoinRequestMutation.Data>

    suspend fun rejectParticipant(
        joinRequestId: String
    ): ApolloResponse<RejectJoinRequestMutation.Data>

    /**
     * Looks the invite link up by slug alone, with no roomId.
     */
    suspend fun inviteLink(
        slug: String
    ): ApolloResponse<InviteLinkQuery.Data>
}

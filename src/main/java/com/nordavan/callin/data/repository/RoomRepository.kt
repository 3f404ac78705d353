/*
 * Covers the server operations around a room: its lifecycle and settings, canvas text and media,
 * participant moderation, join requests, streaming, pinned chat and live updates. Each suspend
 * method builds one generated Apollo operation, sends it through apolloClient() from
 * BaseRepository and returns the raw ApolloResponse, so callers must inspect data and errors
 * themselves. The five subscribe methods instead go through apolloWebSocketClient() and return
 * flows that start the subscription only when collected. No state is held here, so calls do not
 * depend on each other on the client side.
 */
package com.nordavan.callin.data.repository

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.nordavan.callin.data.repository.baserepository.BaseRoomRepository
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
import javax.inject.Inject
import kotlinx.coroutines.flow.cancellable

/**
 * Takes no constructor arguments; both of its clients come from BaseRepository.
 */
class RoomRepository @Inject constructor(): BaseRepository(), BaseRoomRepository {

    override suspend fun createRoom(input: CreateRoomInput): ApolloResponse<CreateRoomMutation.Data> =
        apolloClient().mutation(
            mutation = CreateRoomMutation(
                input = input
            )
        ).execute()

    /**
     * Applies the caller's UpdateRoomInput to roomId as given, with UpdateRoomMutation.
     * updateCanvasThemeActiveInRoom sends the same input type through a different mutation
     * document.
     */
    override suspend fun updateRoom(
        roomId: String,
        input: UpdateRoomInput
    ): ApolloResponse<UpdateRoomMutation.Data> =
        apolloClient().mutation(
            mutation = UpdateRoomMutation(
                roomId = roomId,
                input = input
            )
        ).execute()


    /**
     * Builds an UpdateRoomInput with only canvasActiveThemeId set. Every other field keeps its absent
     * default, so only the theme id is sent.
     */
    override suspend fun updateCanvasThemeActiveInRoom(
        roomId: String,
        canvasThemeId: String?
    ): ApolloResponse<UpdateCanvasThemeActiveInRoomMutation.Data> {
        // Optional.present keeps a null canvasThemeId in the request as an explicit null, unlike
        // presentIfNotNull. Passing null therefore sends canvasActiveThemeId with a null value
        // rather than leaving the field out.
        return apolloClient().mutation(
            mutation = UpdateCanvasThemeActiveInRoomMutation(
                roomId = roomId,
                input = UpdateRoomInput(
                    canvasActiveThemeId = Optional.present(canvasThemeId)
                )
            )
        ).execute()
    }

    override suspend fun deleteRoom(roomId: String): ApolloResponse<DeleteRoomMutation.Data> =
        apolloClient().mutation(
            mutation = DeleteRoomMutation(
                roomId = roomId
            )
        ).execute()

    /**
     * Lists rooms with no paging or filter arguments. The caller's fetch policy decides whether
     * the normalized cache or the network answers.
     */
    override suspend fun rooms(fetchPolicy: FetchPolicy): ApolloResponse<RoomsQuery.Data> =
        apolloClient().query(
            query = RoomsQuery()
        ).fetchPolicy(fetchPolicy).execute()

    /**
     * Loads a single room by id under the caller's fetch policy, so the same method serves both
     * cached reads and forced refreshes.
     */
    override suspend fun room(
        roomId: String,
        fetchPolicy: FetchPolicy
    ): ApolloResponse<RoomQuery.Data> =
        apolloClient().query(
            query = RoomQuery(
                roomId = roomId
            )
        ).fetchPolicy(fetchPolicy).execute()

    /**
     * Links a canvas text to the room by its id. removeCanvasTextFromRoom takes the same two ids
     * to undo the link.
     */
    override suspend fun addCanvasTextToRoom(
        roomId: String,
        canvasTextId: String
    ): ApolloResponse<AddCanvasTextToRoomMutation.Data> =
        apolloClient().mutation(
            mutation = AddCanvasTextToRoomMutation(
                roomId = roomId,
                canvasTextId = canvasTextId
            )
        ).execute()

    override suspend fun removeCanvasTextFromRoom(
        roomId: String,
        canvasTextId: String
    ): ApolloResponse<RemoveCanvasTextFromRoomMutation.Data> =
        apolloClient().mutation(
            mutation = RemoveCanvasTextFromRoomMutation(
                roomId = roomId,
                canvasTextId = canvasTextId
            )
        ).execute()

    /**
     * Links a canvas media item to the room by id, following the canvas text pattern.
     * removeCanvasMediaFromRoom is the counterpart and takes the same pair of ids.
     */
    override suspend fun addCanvasMediaToRoom(
        roomId: String,
        canvasMediaId: String
    ): ApolloResponse<AddCanvasMediaToRoomMutation.Data> {
        return apolloClient().mutation(
            mutation = AddCanvasMediaToRoomMutation(
                roomId = roomId,
                canvasMediaId = canvasMediaId
            )
        ).execute()
    }

    override suspend fun removeCanvasMediaFromRoom(
        roomId: String,
        canvasMediaId: String
    ): ApolloResponse<RemoveCanvasMediaFromRoomMutation.Data> {
        return apolloClient().mutation(
            mutation = RemoveCanvasMediaFromRoomMutation(
                roomId = roomId,
                canvasMediaId = canvasMediaId
            )
        ).execute()
    }

    /**
     * NetworkOnly skips reading the normalized cache, so every call goes to the server instead of
     * returning an earlier thumbnail.
     */
    override suspend fun roomThumbnail(roomId: String): ApolloResponse<RoomThumbnailQuery.Data> =
        apolloClient().query(
            query = RoomThumbnailQuery(
                roomId = roomId
            )
        ).fetchPolicy(FetchPolicy.NetworkOnly).execute()

    /**
     * The participant methods take participantId first and roomId second, the reverse of the room
     * methods above. The generated mutations use named arguments, so the order matters only to
     * callers of this interface.
     */
    override suspend fun muteParticipant(
        participantId: String,
        roomId: String
    ): ApolloResponse<MuteParticipantMutation.Data> =
        apolloClient().mutation(
            mutation = MuteParticipantMutation(
                participantId = participantId,
                roomId = roomId
            )
        ).execute()

    /**
     * A separate mutation from muteParticipant. unForceMuteParticipant below takes the same
     * arguments to reverse it.
     */
    override suspend fun forceMuteParticipant(
        participantId: String,
        roomId: String
    ): ApolloResponse<ForceMuteParticipantMutation.Data> =
        apolloClient().mutation(
            mutation = ForceMuteParticipantMutation(
                participantId = participantId,
                roomId = roomId
            )
        ).execute()

    override suspend fun unForceMuteParticipant(
        participantId: String,
        roomId: String
    ): ApolloResponse<UnForceMuteParticipantMutation.Data> =
        apolloClient().mutation(
            mutation = UnForceMuteParticipantMutation(
                participantId = participantId,
                roomId = roomId
            )
        ).execute()

    /**
     * Sends one mutation per call with the same participant and room pair as the mute methods;
     * nothing here checks the participant's role first.
     */
    override suspend fun kickParticipant(
        participantId: String,
        roomId: String
    ): ApolloResponse<KickParticipantMutation.Data> =
        apolloClient().mutation(
            mutation = KickParticipantMutation(
                participantId = participantId,
                roomId = roomId
            )
        ).execute()

    /**
     * promoteToModerator and revokeModerator form a pair over the same participantId and roomId
     * arguments.
     */
    override suspend fun promoteToModerator(
        participantId: String,
        roomId: String
    ): ApolloResponse<PromoteToModeratorMutation.Data> =
        apolloClient().mutation(
            mutation = PromoteToModeratorMutation(
                participantId = participantId,
                roomId = roomId
            )
        ).execute()

    override suspend fun revokeModerator(
        participantId: String,
        roomId: String
    ): ApolloResponse<RevokeModeratorMutation.Data> =
        apolloClient().mutation(
            mutation = RevokeModeratorMutation(
                participantId = participantId,
                roomId = roomId
            )
        ).execute()

    /**
     * Resolves an invite slug with NetworkOnly, so each call goes to the server and never answers
     * from the cache.
     */
    override suspend fun inviteLink(slug: String): ApolloResponse<InviteLinkQuery.Data> =
        apolloClient().query(
            query = InviteLinkQuery(slug = slug)
        ).fetchPolicy(FetchPolicy.NetworkOnly).execute()

    /**
     * Sends the caller's JoinRequestInput unchanged in a single mutation.
     */
    override suspend fun createJoinRequest(input: JoinRequestInput): ApolloResponse<CreateJoinRequestMutation.Data> =
        apolloClient().mutation(
            mutation = CreateJoinRequestMutation(
                input = input
            )
        ).execute()

    /**
     * NetworkFirst asks the server first and falls back to the normalized cache only if the
     * network request fails, so an answer read offline may be out of date.
     */
    override suspend fun joinRequest(joinRequestId: String): ApolloResponse<JoinRequestQuery.Data> =
        apolloClient().query(
            query = JoinRequestQuery(
                joinRequestId = joinRequestId
            )
        ).fetchPolicy(FetchPolicy.NetworkFirst).execute()

    /**
     * Takes the join request id, not a participant id; rejectParticipant below does the same.
     */
    override suspend fun approveParticipant(joinRequestId: String): ApolloResponse<ApproveJoinRequestMutation.Data> =
        apolloClient().mutation(
            mutation = ApproveJoinRequestMutation(
                joinRequestId = joinRequestId
            )
        ).execute()

    override suspend fun rejectParticipant(joinRequestId: String): ApolloResponse<RejectJoinRequestMutation.Data> =
        apolloClient().mutation(
            mutation = RejectJoinRequestMutation(
                joinRequestId = joinRequestId
            )
        ).execute()

    /**
     * Start, stop and confirm each take only the room id and send one mutation. Nothing in this
     * class ties them together or enforces an order between them.
     */
    override suspend fun startStream(roomId: String): ApolloResponse<StartStreamMutation.Data> =
        apolloClient().mutation(
            mutation = StartStreamMutation(
                roomId = roomId
            )
        ).execute()

    override suspend fun stopStream(roomId: String): ApolloResponse<StopStreamMutation.Data> =
        apolloClient().mutation(
            mutation = StopStreamMutation(roomId = roomId)
        ).execute()

    override suspend fun confirmStream(roomId: String): ApolloResponse<ConfirmStreamMutation.Data> =
        apolloClient().mutation(
            mutation = ConfirmStreamMutation(roomId = roomId)
        ).execute()

    /**
     * duration becomes the mutation's ttl argument. A null duration is left out of the request, so
     * no ttl is sent at all, while input and roomId are always sent.
     */
    override suspend fun pinChatMessage(
        roomId: String,
        duration: Int?,
        input: ChatMessageInput
    ): ApolloResponse<PinChatMessageMutation.Data> =
        apolloClient().mutation(
            mutation = PinChatMessageMutation(
                input = input,
                roomId = roomId,
                ttl = Optional.presentIfNotNull(duration)
            )
        ).execute()

    /**
     * Unpins by room id alone, with no message id.
     */
    override suspend fun unpinChatMessage(roomId: String): ApolloResponse<UnpinChatMessageMutation.Data> =
        apolloClient().mutation(
            mutation = UnpinChatMessageMutation(roomId = roomId)
        ).execute()

    /**
     * Queries the room's host platforms under the caller's fetch policy, the same way room does.
     */
    override suspend fun hostPlatforms(
        roomId: String,
        fetchPolicy: FetchPolicy
    ): ApolloResponse<HostPlatformsQuery.Data> =
        apolloClient().query(
            query = HostPlatformsQuery(
                roomId = roomId
            )
        ).fetchPolicy(fetchPolicy).execute()


    // Subscriptions

    override fun subscribeToRoomChange(
        roomId: String
    ) = apolloWebSocketClient()
        .subscription(
            subscription = RoomChangeSubscription(
                roomId = roomId
            )
        )
        .toFlow()
        .cancellable()

    /**
     * Each subscribe method returns the Flow from toFlow on the WebSocket client. Collecting it
     * starts the subscription and cancelling the collector ends it. cancellable() adds a
     * cancellation check before each emitted response, so a cancelled collector receives nothing
     * further.
     */
    override fun subscribeToJoinRequestStatus(
        roomId: String
    ) = apolloWebSocketClient()
        .subscription(
            subscription = JoinRequestStatusSubscription(
                roomId = roomId
            )
        )
        .toFlow()
        .cancellable()

    /**
     * Scoped by roomId, like the status subscription above, rather than by a join request id.
     */
    override fun subscribeToJoinRequestCreated(
        roomId: String
    ) = apolloWebSocketClient()
        .subscription(
            subscription = JoinRequestCreatedSubscription(
                roomId = roomId
            )
        )
        .toFlow()
        .cancellable()

    /**
     * Streams live chat events for one room over the same WebSocket client, with the same
     * cancellation behaviour.
     */
    override fun subscribeToLiveChatEvents(
        roomId: String
    ) = apolloWebSocketClient()
        .subscription(
            subscription = LiveChatEventSubscription(roomId = roomId)
        )
        .toFlow()
        .cancellable()

    /**
     * Streams stream events for one room, following the pattern of the other subscriptions.
     */
    override fun subscribeToStreamEvents(
        roomId: String
    ) = apolloWebSocketClient()
        .subscription(
            subscription = StreamEventsSubscription(roomId = roomId)
        )
        .toFlow()
        .cancellable()
}

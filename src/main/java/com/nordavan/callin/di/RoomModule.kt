/*
 * Groups the room operations into seven holders: room creation, joining and invites, participant
 * moderation, chat, room lifecycle and listing, canvas items shown in a room, and streaming. Every
 * use case is built from BaseRoomRepository. That includes the room canvas group, which acts
 * through the room repository rather than the canvas repository. Each provider gets the repository
 * from AppModule's unscoped binding, so holders share no instance with one another. Because the
 * groups are independent, a screen injects only the holders it uses.
 */
package com.nordavan.callin.di

import com.nordavan.callin.data.repository.baserepository.BaseRoomRepository
import com.nordavan.callin.data.repository.baserepository.BaseUploadRepository
import com.nordavan.callin.usecases.room.canvas.AddCanvasMediaToRoomUseCase
import com.nordavan.callin.usecases.room.canvas.AddCanvasTextToRoomUseCase
import com.nordavan.callin.usecases.room.canvas.RemoveCanvasMediaFromRoomUseCase
import com.nordavan.callin.usecases.room.canvas.RemoveCanvasTextFromRoomUseCase
import com.nordavan.callin.usecases.room.canvas.RoomCanvasUseCases
import com.nordavan.callin.usecases.room.canvas.UpdateCanvasThemeActiveInRoomUseCase
import com.nordavan.callin.usecases.room.chats.ChatEventUseCase
import com.nordavan.callin.usecases.room.chats.ChatUseCases
import com.nordavan.callin.usecases.room.chats.PinChatMessageUseCase
import com.nordavan.callin.usecases.room.chats.UnpinChatMessageUseCase
import com.nordavan.callin.usecases.room.create.CreateRoomUseCase
import com.nordavan.callin.usecases.room.create.CreateRoomUseCases
import com.nordavan.callin.usecases.room.create.UpdateRoomUseCase
import com.nordavan.callin.usecases.room.join.CreateJoinRequestUseCase
import com.nordavan.callin.usecases.room.join.InviteLinkUseCase
import com.nordavan.callin.usecases.room.join.JoinRequestCreatedUseCase
import com.nordavan.callin.usecases.room.join.JoinRequestStatusUseCase
import com.nordavan.callin.usecases.room.join.JoinRequestUseCase
import com.nordavan.callin.usecases.room.join.JoinRoomUseCases
import com.nordavan.callin.usecases.room.live.ApproveParticipantUseCase
import com.nordavan.callin.usecases.room.live.DeleteRoomUseCase
import com.nordavan.callin.usecases.room.live.HostPlatformsUseCase
import com.nordavan.callin.usecases.room.live.RejectParticipantUseCase
import com.nordavan.callin.usecases.room.live.RoomChangeUseCase
import com.nordavan.callin.usecases.room.live.RoomUseCase
import com.nordavan.callin.usecases.room.live.RoomUseCases
import com.nordavan.callin.usecases.room.live.RoomsUseCase
import com.nordavan.callin.usecases.room.participants.ForceMuteParticipantUseCase
import com.nordavan.callin.usecases.room.participants.KickParticipantUseCase
import com.nordavan.callin.usecases.room.participants.MuteParticipantUseCase
import com.nordavan.callin.usecases.room.participants.ParticipantActionUseCases
import com.nordavan.callin.usecases.room.participants.PromoteToModeratorUseCase
import com.nordavan.callin.usecases.room.participants.RevokeModeratorUseCase
import com.nordavan.callin.usecases.room.participants.UnForceMuteParticipantUseCase
import com.nordavan.callin.usecases.room.stream.ConfirmStreamUseCase
import com.nordavan.callin.usecases.room.stream.StartStreamUseCase
import com.nordavan.callin.usecases.room.stream.StopStreamUseCase
import com.nordavan.callin.usecases.room.stream.StreamEventsUseCase
import com.nordavan.callin.usecases.room.stream.StreamUseCases
import dagger.Module
import dagger.Provides

@Module
class RoomModule {
    @Provides
    fun provideCreateRoomUseCases(
        roomRepository: BaseRoomRepository,
        uploadRepository: BaseUploadRepository,
    ): CreateRoomUseCases {
        // Room creation and updating both go through the room repository passed to this provider.
        return CreateRoomUseCases(
            createRoomUseCase = CreateRoomUseCase(roomRepository),
            updateRoomUseCase = UpdateRoomUseCase(roomRepository),
        )
    }

    @Provides
    fun provideJoinRoomUseCases(roomRepository: BaseRoomRepository): JoinRoomUseCases {
        return JoinRoomUseCases(
            createJoinRequestUseCase = CreateJoinRequestUseCase(roomRepository),
            inviteLinkUseCase = InviteLinkUseCase(roomRepository),
            joinRequestUseCase = JoinRequestUseCase(roomRepository),
            joinRequestStatusUseCase = JoinRequestStatusUseCase(roomRepository),
            joinRequestCreatedUseCase = JoinRequestCreatedUseCase(roomRepository),
        )
    }

    @Provides
    fun provideParticipantActionUseCases(roomRepository: BaseRoomRepository): ParticipantActionUseCases {
        return ParticipantActionUseCases(
            forceMuteParticipantUseCase = ForceMuteParticipantUseCase(roomRepository),
            kickParticipantUseCase = KickParticipantUseCase(roomRepository),
            muteParticipantUseCase = MuteParticipantUseCase(roomRepository),
            promoteToModeratorUseCase = PromoteToModeratorUseCase(roomRepository),
            revokeModeratorUseCase = RevokeModeratorUseCase(roomRepository),
            unForceMuteParticipantUseCase = UnForceMuteParticipantUseCase(roomRepository),
        )
    }

    @Provides
    fun provideChatUseCases(roomRepository: BaseRoomRepository): ChatUseCases {
        return ChatUseCases(
            pinChatMessageUseCase = PinChatMessageUseCase(roomRepository),
            unpinChatMessageUseCase = UnpinChatMessageUseCase(roomRepository),
            chatEventUseCase = ChatEventUseCase(roomRepository),
        )
    }

    @Provides
    fun provideRoomUseCases(roomRepository: BaseRoomRepository): RoomUseCases {
        return RoomUseCases(
            approveParticipantUseCase = ApproveParticipantUseCase(roomRepository),
            deleteRoomUseCase = DeleteRoomUseCase(roomRepository),
            hostPlatformsUseCase = HostPlatformsUseCase(roomRepository),
            rejectParticipantUseCase = RejectParticipantUseCase(roomRepository),
            roomChangeUseCase = RoomChangeUseCase(roomRepository),
            roomsUseCase = RoomsUseCase(roomRepository),
            roomUseCase = RoomUseCase(roomRepository),
        )
    }

    @Provides
    fun provideRoomCanvasUseCases(roomRepository: BaseRoomRepository): RoomCanvasUseCases {
        return RoomCanvasUseCases(
            addCanvasMediaToRoomUseCase = AddCanvasMediaToRoomUseCase(roomRepository),
            addCanvasTextToRoomUseCase = AddCanvasTextToRoomUseCase(roomRepository),
            removeCanvasMediaFromRoomUseCase = RemoveCanvasMediaFromRoomUseCase(roomRepository),
            removeCanvasTextFromRoomUseCase = RemoveCanvasTextFromRoomUseCase(roomRepository),
            updateCanvasThemeActiveInRoomUseCase = UpdateCanvasThemeActiveInRoomUseCase(roomRepository),
        )
    }

    @Provides
    fun provideStreamUseCases(roomRepository: BaseRoomRepository): StreamUseCases {
        return StreamUseCases(
            confirmStreamUseCase = ConfirmStreamUseCase(roomRepository),
            startStreamUseCase = StartStreamUseCase(roomRepository),
            stopStreamUseCase = StopStreamUseCase(roomRepository),
            streamEventsUseCase = StreamEventsUseCase(roomRepository),
        )
    }
}

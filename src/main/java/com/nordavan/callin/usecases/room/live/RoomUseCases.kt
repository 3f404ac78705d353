/*
 * Bundles the seven live-room use cases into one data class so a single value can carry all of
 * them together.
 */
package com.nordavan.callin.usecases.room.live

data class RoomUseCases(
    val approveParticipantUseCase: ApproveParticipantUseCase,
    val deleteRoomUseCase: DeleteRoomUseCase,
    val hostPlatformsUseCase: HostPlatformsUseCase,
    val rejectParticipantUseCase: RejectParticipantUseCase,
    val roomsUseCase: RoomsUseCase,
    val roomUseCase: RoomUseCase,
    val roomChangeUseCase: RoomChangeUseCase
)

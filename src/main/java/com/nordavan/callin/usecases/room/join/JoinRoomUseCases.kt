/*
 * Bundles the five join-request use cases into one value so they can be passed around together.
 */
package com.nordavan.callin.usecases.room.join

data class JoinRoomUseCases(
    val createJoinRequestUseCase: CreateJoinRequestUseCase,
    val inviteLinkUseCase: InviteLinkUseCase,
    val joinRequestUseCase: JoinRequestUseCase,
    val joinRequestStatusUseCase: JoinRequestStatusUseCase,
    val joinRequestCreatedUseCase: JoinRequestCreatedUseCase
)

/*
 * Bundles the room create and update use cases into one value.
 */
package com.nordavan.callin.usecases.room.create

data class CreateRoomUseCases(
    val createRoomUseCase: CreateRoomUseCase,
    val updateRoomUseCase: UpdateRoomUseCase
)

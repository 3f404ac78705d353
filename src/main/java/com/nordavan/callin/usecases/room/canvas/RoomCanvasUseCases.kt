/*
 * Groups the five room canvas use cases into one value so callers can receive them together. It
 * holds no logic of its own.
 */
package com.nordavan.callin.usecases.room.canvas

data class RoomCanvasUseCases(
    val addCanvasMediaToRoomUseCase: AddCanvasMediaToRoomUseCase,
    val addCanvasTextToRoomUseCase: AddCanvasTextToRoomUseCase,
    val removeCanvasMediaFromRoomUseCase: RemoveCanvasMediaFromRoomUseCase,
    val removeCanvasTextFromRoomUseCase: RemoveCanvasTextFromRoomUseCase,
    val updateCanvasThemeActiveInRoomUseCase: UpdateCanvasThemeActiveInRoomUseCase
)

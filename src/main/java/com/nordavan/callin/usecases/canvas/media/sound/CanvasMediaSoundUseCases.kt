/*
 * Bundles the create and update sound use cases so callers can receive both as one value.
 */
package com.nordavan.callin.usecases.canvas.media.sound

data class CanvasMediaSoundUseCases(
    val createCanvasSoundUseCase: CreateCanvasSoundUseCase,
    val updateCanvasSoundUseCase: UpdateCanvasSoundUseCase,
)

/*
 * Bundles the create and update canvas image use cases into one value.
 */
package com.nordavan.callin.usecases.canvas.media.image

data class CanvasMediaImageUseCases(
    val createCanvasImageUseCase: CreateCanvasImageUseCase,
    val updateCanvasImageUseCase: UpdateCanvasImageUseCase,
)

/*
 * Bundles the create and update video use cases so callers can receive both as one value.
 */
package com.nordavan.callin.usecases.canvas.media.video

data class CanvasMediaVideoUseCases(
    val createCanvasVideoUseCase: CreateCanvasVideoUseCase,
    val updateCanvasVideoUseCase: UpdateCanvasVideoUseCase,
)

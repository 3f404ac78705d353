/*
 * Bundles the delete and saved-media use cases into one value.
 */
package com.nordavan.callin.usecases.canvas.media

data class CanvasMediaUseCases(
    val deleteCanvasMediaUseCase: DeleteCanvasMediaUseCase,
    val savedCanvasMediaUseCase: SavedCanvasMediaUseCase,
)

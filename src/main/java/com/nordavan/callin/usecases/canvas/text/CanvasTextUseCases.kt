/*
 * Bundles the four canvas text use cases so callers can receive them as one injected value.
 */
package com.nordavan.callin.usecases.canvas.text

data class CanvasTextUseCases(
    val createCanvasTextUseCase: CreateCanvasTextUseCase,
    val updateCanvasTextUseCase: UpdateCanvasTextUseCase,
    val deleteCanvasTextUseCase: DeleteCanvasTextUseCase,
    val savedCanvasTextUseCase: SavedCanvasTextUseCase
)

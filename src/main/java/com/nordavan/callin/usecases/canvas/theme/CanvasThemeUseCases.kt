/*
 * Bundles the four canvas theme use cases into one data class, holding each as a property.
 */
package com.nordavan.callin.usecases.canvas.theme

data class CanvasThemeUseCases(
    val createCanvasThemeUseCase: CreateCanvasThemeUseCase,
    val updateCanvasThemeUseCase: UpdateCanvasThemeUseCase,
    val deleteCanvasThemeUseCase: DeleteCanvasThemeUseCase,
    val savedCanvasThemeUseCase: SavedCanvasThemeUseCase
)

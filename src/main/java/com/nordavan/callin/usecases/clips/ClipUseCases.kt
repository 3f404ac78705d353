/*
 * Bundles the three clip use cases into one value object.
 */
package com.nordavan.callin.usecases.clips

data class ClipUseCases(
    val clipsUseCase: ClipsUseCase,
    val createClipUseCase: CreateClipUseCase,
    val publishClipUseCase: PublishClipUseCase
)

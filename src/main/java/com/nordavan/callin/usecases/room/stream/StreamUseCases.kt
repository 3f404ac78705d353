/*
 * Bundles the four stream use cases into one value for callers.
 */
package com.nordavan.callin.usecases.room.stream

data class StreamUseCases(
    val confirmStreamUseCase: ConfirmStreamUseCase,
    val startStreamUseCase: StartStreamUseCase,
    val stopStreamUseCase: StopStreamUseCase,
    val streamEventsUseCase: StreamEventsUseCase
)

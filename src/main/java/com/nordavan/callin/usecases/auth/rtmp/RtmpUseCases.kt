/*
 * Bundles the three RTMP use cases so callers can take them as one dependency.
 */
package com.nordavan.callin.usecases.auth.rtmp

data class RtmpUseCases(
    val createRtmpUseCase: CreateRtmpUseCase,
    val updateRtmpUseCase: UpdateRtmpUseCase,
    val deleteRtmpUseCase: DeleteRtmpUseCase
)

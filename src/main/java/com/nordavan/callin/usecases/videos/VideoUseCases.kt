/*
 * Groups three video use cases so callers can hold them as one value.
 */
package com.nordavan.callin.usecases.videos

data class VideoUseCases(
    val videosUseCase: VideosUseCase,
    val videoFramesUseCase: VideoFramesUseCase,
    val deleteVideoUseCase: DeleteVideoUseCase
)

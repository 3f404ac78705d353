/*
 * Dagger module that wraps one BaseVideoRepository in video use cases. Listing, frame fetching and
 * deletion come as one VideoUseCases bundle, while updating is provided as a separate
 * UpdateVideoUseCase.
 */
package com.nordavan.callin.di

import com.nordavan.callin.data.repository.baserepository.BaseVideoRepository
import com.nordavan.callin.usecases.videos.DeleteVideoUseCase
import com.nordavan.callin.usecases.videos.UpdateVideoUseCase
import com.nordavan.callin.usecases.videos.VideoFramesUseCase
import com.nordavan.callin.usecases.videos.VideoUseCases
import com.nordavan.callin.usecases.videos.VideosUseCase

import dagger.Module
import dagger.Provides

@Module
class VideosModule {

    @Provides
    fun provideVideoUseCases(repository: BaseVideoRepository): VideoUseCases {
        return VideoUseCases(
            VideosUseCase(repository),
            VideoFramesUseCase(repository),
            DeleteVideoUseCase(repository)
        )
    }

    /**
     * UpdateVideoUseCase is not part of VideoUseCases, so it is injected on its own.
     */
    @Provides
    fun provideUpdateVideoUseCase(repository: BaseVideoRepository): UpdateVideoUseCase {
        return UpdateVideoUseCase(repository)
    }
}

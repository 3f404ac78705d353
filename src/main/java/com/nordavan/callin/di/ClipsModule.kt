/*
 * Exposes clip listing, creation and publishing as one ClipUseCases holder. All three are built on
 * the BaseClipRepository from AppModule, so creating a clip and then publishing it run through the
 * same repository object within one injected holder.
 */
package com.nordavan.callin.di

import com.nordavan.callin.data.repository.baserepository.BaseClipRepository
import com.nordavan.callin.usecases.clips.ClipUseCases
import com.nordavan.callin.usecases.clips.ClipsUseCase
import com.nordavan.callin.usecases.clips.CreateClipUseCase
import com.nordavan.callin.usecases.clips.PublishClipUseCase
import dagger.Module
import dagger.Provides

@Module
class ClipsModule {
    @Provides
    fun provideClipUseCases(repository: BaseClipRepository): ClipUseCases {
        return ClipUseCases(
            clipsUseCase = ClipsUseCase(repository),
            createClipUseCase = CreateClipUseCase(repository),
            publishClipUseCase = PublishClipUseCase(repository),
        )
    }
}

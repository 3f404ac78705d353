/*
 * Builds an UpdateVideoUseCase by passing a BaseVideoRepository to the provideUpdateVideoUseCase
 * method of a held VideosModule. get fetches the repository from its provider at call time. The
 * static create and provideUpdateVideoUseCase methods let a caller make the factory or the use
 * case directly.
 */
package com.nordavan.callin.di;

import com.nordavan.callin.data.repository.baserepository.BaseVideoRepository;
import com.nordavan.callin.usecases.videos.UpdateVideoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideosModule_ProvideUpdateVideoUseCaseFactory implements Factory<UpdateVideoUseCase> {
  private final VideosModule module;

  private final Provider<BaseVideoRepository> repositoryProvider;

  public VideosModule_ProvideUpdateVideoUseCaseFactory(VideosModule module,
      Provider<BaseVideoRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateVideoUseCase get() {
    // The repository is requested from the provider on every call rather than stored.
    return provideUpdateVideoUseCase(module, repositoryProvider.get());
  }

  public static VideosModule_ProvideUpdateVideoUseCaseFactory create(VideosModule module,
      Provider<BaseVideoRepository> repositoryProvider) {
    return new VideosModule_ProvideUpdateVideoUseCaseFactory(module, repositoryProvider);
  }

  public static UpdateVideoUseCase provideUpdateVideoUseCase(VideosModule module,
      BaseVideoRepository repository) {
    // checkNotNullFromProvides makes a null result from the module throw, so no null is returned.
    return Preconditions.checkNotNullFromProvides(module.provideUpdateVideoUseCase(repository));
  }
}

/*
 * Produces VideoUseCases by passing a BaseVideoRepository, taken from its provider when get runs,
 * to provideVideoUseCases on a held VideosModule. It shares its repository type with the
 * UpdateVideoUseCase factory; the static methods allow use without a factory instance.
 */
package com.nordavan.callin.di;

import com.nordavan.callin.data.repository.baserepository.BaseVideoRepository;
import com.nordavan.callin.usecases.videos.VideoUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideosModule_ProvideVideoUseCasesFactory implements Factory<VideoUseCases> {
  private final VideosModule module;

  private final Provider<BaseVideoRepository> repositoryProvider;

  public VideosModule_ProvideVideoUseCasesFactory(VideosModule module,
      Provider<BaseVideoRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VideoUseCases get() {
    // A new lookup on the provider happens on each get; nothing is cached here.
    return provideVideoUseCases(module, repositoryProvider.get());
  }

  public static VideosModule_ProvideVideoUseCasesFactory create(VideosModule module,
      Provider<BaseVideoRepository> repositoryProvider) {
    return new VideosModule_ProvideVideoUseCasesFactory(module, repositoryProvider);
  }

  public static VideoUseCases provideVideoUseCases(VideosModule module,
      BaseVideoRepository repository) {
    // Throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(module.provideVideoUseCases(repository));
  }
}

/*
 * Builds CanvasMediaSoundUseCases by passing a BaseCanvasRepository, resolved from its Provider,
 * to CanvasModule's provider method. The instance get() and the static
 * provideCanvasMediaSoundUseCases share one path, so both apply the same null check.
 */
package com.nordavan.callin.di;

import com.nordavan.callin.data.repository.baserepository.BaseCanvasRepository;
import com.nordavan.callin.usecases.canvas.media.sound.CanvasMediaSoundUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CanvasModule_ProvideCanvasMediaSoundUseCasesFactory implements Factory<CanvasMediaSoundUseCases> {
  private final CanvasModule module;

  /**
   * Kept as a Provider so the repository is looked up on each get() call rather than once when
   * this factory is built.
   */
  private final Provider<BaseCanvasRepository> canvasRepositoryProvider;

  public CanvasModule_ProvideCanvasMediaSoundUseCasesFactory(CanvasModule module,
      Provider<BaseCanvasRepository> canvasRepositoryProvider) {
    this.module = module;
    this.canvasRepositoryProvider = canvasRepositoryProvider;
  }

  @Override
  public CanvasMediaSoundUseCases get() {
    return provideCanvasMediaSoundUseCases(module, canvasRepositoryProvider.get());
  }

  public static CanvasModule_ProvideCanvasMediaSoundUseCasesFactory create(CanvasModule module,
      Provider<BaseCanvasRepository> canvasRepositoryProvider) {
    return new CanvasModule_ProvideCanvasMediaSoundUseCasesFactory(module, canvasRepositoryProvider);
  }

  public static CanvasMediaSoundUseCases provideCanvasMediaSoundUseCases(CanvasModule instance,
      BaseCanvasRepository canvasRepository) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null;
    // any other value passes through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideCanvasMediaSoundUseCases(canvasRepository));
  }
}

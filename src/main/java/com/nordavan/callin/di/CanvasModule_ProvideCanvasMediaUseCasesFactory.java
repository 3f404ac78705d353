/*
 * Turns a BaseCanvasRepository into CanvasMediaUseCases through
 * CanvasModule.provideCanvasMediaUseCases, with the repository fetched only when get() runs. The
 * result is not cached here, so repeated get() calls invoke the module method again.
 */
package com.nordavan.callin.di;

import com.nordavan.callin.data.repository.baserepository.BaseCanvasRepository;
import com.nordavan.callin.usecases.canvas.media.CanvasMediaUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CanvasModule_ProvideCanvasMediaUseCasesFactory implements Factory<CanvasMediaUseCases> {
  private final CanvasModule module;

  private final Provider<BaseCanvasRepository> canvasRepositoryProvider;

  public CanvasModule_ProvideCanvasMediaUseCasesFactory(CanvasModule module,
      Provider<BaseCanvasRepository> canvasRepositoryProvider) {
    this.module = module;
    this.canvasRepositoryProvider = canvasRepositoryProvider;
  }

  @Override
  public CanvasMediaUseCases get() {
    // Resolves the repository first, then delegates to the static method below so the null check
    // lives in one place.
    return provideCanvasMediaUseCases(module, canvasRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor taking the same two arguments.
   */
  public static CanvasModule_ProvideCanvasMediaUseCasesFactory create(CanvasModule module,
      Provider<BaseCanvasRepository> canvasRepositoryProvider) {
    return new CanvasModule_ProvideCanvasMediaUseCasesFactory(module, canvasRepositoryProvider);
  }

  public static CanvasMediaUseCases provideCanvasMediaUseCases(CanvasModule instance,
      BaseCanvasRepository canvasRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideCanvasMediaUseCases(canvasRepository));
  }
}

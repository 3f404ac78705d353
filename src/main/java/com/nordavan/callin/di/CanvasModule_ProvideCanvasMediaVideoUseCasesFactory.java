/*
 * Supplies CanvasMediaVideoUseCases by calling CanvasModule.provideCanvasMediaVideoUseCases with a
 * BaseCanvasRepository taken from a Provider at call time. Construction only stores the module and
 * provider; no repository is touched until get() is invoked.
 */
package com.nordavan.callin.di;

import com.nordavan.callin.data.repository.baserepository.BaseCanvasRepository;
import com.nordavan.callin.usecases.canvas.media.video.CanvasMediaVideoUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CanvasModule_ProvideCanvasMediaVideoUseCasesFactory implements Factory<CanvasMediaVideoUseCases> {
  /**
   * Module instance whose provider method does the actual construction; this factory only forwards
   * to it.
   */
  private final CanvasModule module;

  private final Provider<BaseCanvasRepository> canvasRepositoryProvider;

  public CanvasModule_ProvideCanvasMediaVideoUseCasesFactory(CanvasModule module,
      Provider<BaseCanvasRepository> canvasRepositoryProvider) {
    this.module = module;
    this.canvasRepositoryProvider = canvasRepositoryProvider;
  }

  @Override
  public CanvasMediaVideoUseCases get() {
    return provideCanvasMediaVideoUseCases(module, canvasRepositoryProvider.get());
  }

  public static CanvasModule_ProvideCanvasMediaVideoUseCasesFactory create(CanvasModule module,
      Provider<BaseCanvasRepository> canvasRepositoryProvider) {
    return new CanvasModule_ProvideCanvasMediaVideoUseCasesFactory(module, canvasRepositoryProvider);
  }

  public static CanvasMediaVideoUseCases provideCanvasMediaVideoUseCases(CanvasModule instance,
      BaseCanvasRepository canvasRepository) {
    // A null return from the module method makes checkNotNullFromProvides throw
    // NullPointerException instead of handing null to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideCanvasMediaVideoUseCases(canvasRepository));
  }
}

/*
 * Dagger factory for CanvasMediaImageUseCases. It keeps a CanvasModule and a provider of
 * BaseCanvasRepository. On each get it resolves the canvas repository and passes both to
 * provideCanvasMediaImageUseCases, which calls the module and throws through
 * checkNotNullFromProvides on a null result.
 */
package com.nordavan.callin.di;

import com.nordavan.callin.data.repository.baserepository.BaseCanvasRepository;
import com.nordavan.callin.usecases.canvas.media.image.CanvasMediaImageUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CanvasModule_ProvideCanvasMediaImageUseCasesFactory implements Factory<CanvasMediaImageUseCases> {
  private final CanvasModule module;

  private final Provider<BaseCanvasRepository> canvasRepositoryProvider;

  public CanvasModule_ProvideCanvasMediaImageUseCasesFactory(CanvasModule module,
      Provider<BaseCanvasRepository> canvasRepositoryProvider) {
    this.module = module;
    this.canvasRepositoryProvider = canvasRepositoryProvider;
  }

  @Override
  public CanvasMediaImageUseCases get() {
    // The canvas repository is fetched from the provider on every call, so whether callers share
    // one depends on that provider's binding.
    return provideCanvasMediaImageUseCases(module, canvasRepositoryProvider.get());
  }

  public static CanvasModule_ProvideCanvasMediaImageUseCasesFactory create(CanvasModule module,
      Provider<BaseCanvasRepository> canvasRepositoryProvider) {
    return new CanvasModule_ProvideCanvasMediaImageUseCasesFactory(module, canvasRepositoryProvider);
  }

  public static CanvasMediaImageUseCases provideCanvasMediaImageUseCases(CanvasModule instance,
      BaseCanvasRepository canvasRepository) {
    // Static so the use cases can be built from a module and repository already in hand, under the
    // same rule that a null result throws.
    return Preconditions.checkNotNullFromProvides(instance.provideCanvasMediaImageUseCases(canvasRepository));
  }
}

/*
 * Produces CanvasTextUseCases from a BaseCanvasRepository via
 * CanvasModule.provideCanvasTextUseCases, fetching the repository lazily on each get(). Both the
 * instance and static entry points end in the same non-null check.
 */
package com.nordavan.callin.di;

import com.nordavan.callin.data.repository.baserepository.BaseCanvasRepository;
import com.nordavan.callin.usecases.canvas.text.CanvasTextUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CanvasModule_ProvideCanvasTextUseCasesFactory implements Factory<CanvasTextUseCases> {
  private final CanvasModule module;

  private final Provider<BaseCanvasRepository> canvasRepositoryProvider;

  public CanvasModule_ProvideCanvasTextUseCasesFactory(CanvasModule module,
      Provider<BaseCanvasRepository> canvasRepositoryProvider) {
    this.module = module;
    this.canvasRepositoryProvider = canvasRepositoryProvider;
  }

  @Override
  public CanvasTextUseCases get() {
    // Each call asks the Provider again, so whether the repository is shared depends on how that
    // Provider is bound, not on this class.
    return provideCanvasTextUseCases(module, canvasRepositoryProvider.get());
  }

  public static CanvasModule_ProvideCanvasTextUseCasesFactory create(CanvasModule module,
      Provider<BaseCanvasRepository> canvasRepositoryProvider) {
    return new CanvasModule_ProvideCanvasTextUseCasesFactory(module, canvasRepositoryProvider);
  }

  /**
   * Usable without a factory instance when a repository is already at hand.
   */
  public static CanvasTextUseCases provideCanvasTextUseCases(CanvasModule instance,
      BaseCanvasRepository canvasRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideCanvasTextUseCases(canvasRepository));
  }
}

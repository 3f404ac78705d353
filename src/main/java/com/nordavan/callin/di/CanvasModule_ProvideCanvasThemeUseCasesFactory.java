/*
 * Provides CanvasThemeUseCases by forwarding a freshly resolved BaseCanvasRepository to
 * CanvasModule.provideCanvasThemeUseCases and refusing a null result. Nothing is stored between
 * calls beyond the module and the repository Provider.
 */
package com.nordavan.callin.di;

import com.nordavan.callin.data.repository.baserepository.BaseCanvasRepository;
import com.nordavan.callin.usecases.canvas.theme.CanvasThemeUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CanvasModule_ProvideCanvasThemeUseCasesFactory implements Factory<CanvasThemeUseCases> {
  private final CanvasModule module;

  /**
   * Not dereferenced until get(), so a Provider whose binding fails only fails when a theme
   * use-case object is requested.
   */
  private final Provider<BaseCanvasRepository> canvasRepositoryProvider;

  public CanvasModule_ProvideCanvasThemeUseCasesFactory(CanvasModule module,
      Provider<BaseCanvasRepository> canvasRepositoryProvider) {
    this.module = module;
    this.canvasRepositoryProvider = canvasRepositoryProvider;
  }

  @Override
  public CanvasThemeUseCases get() {
    return provideCanvasThemeUseCases(module, canvasRepositoryProvider.get());
  }

  public static CanvasModule_ProvideCanvasThemeUseCasesFactory create(CanvasModule module,
      Provider<BaseCanvasRepository> canvasRepositoryProvider) {
    return new CanvasModule_ProvideCanvasThemeUseCasesFactory(module, canvasRepositoryProvider);
  }

  public static CanvasThemeUseCases provideCanvasThemeUseCases(CanvasModule instance,
      BaseCanvasRepository canvasRepository) {
    // Throws NullPointerException if the module returns null; otherwise returns exactly what the
    // module built.
    return Preconditions.checkNotNullFromProvides(instance.provideCanvasThemeUseCases(canvasRepository));
  }
}

/*
 * Hands a BaseClipRepository from its Provider to ClipsModule.provideClipUseCases whenever get()
 * is called and returns the non-null ClipUseCases it yields. The static provideClipUseCases holds
 * the shared call and null check.
 */
package com.nordavan.callin.di;

import com.nordavan.callin.data.repository.baserepository.BaseClipRepository;
import com.nordavan.callin.usecases.clips.ClipUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClipsModule_ProvideClipUseCasesFactory implements Factory<ClipUseCases> {
  private final ClipsModule module;

  private final Provider<BaseClipRepository> repositoryProvider;

  public ClipsModule_ProvideClipUseCasesFactory(ClipsModule module,
      Provider<BaseClipRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ClipUseCases get() {
    // No caching: every call re-resolves the repository and re-invokes the module method.
    return provideClipUseCases(module, repositoryProvider.get());
  }

  /**
   * Same result as calling the constructor directly.
   */
  public static ClipsModule_ProvideClipUseCasesFactory create(ClipsModule module,
      Provider<BaseClipRepository> repositoryProvider) {
    return new ClipsModule_ProvideClipUseCasesFactory(module, repositoryProvider);
  }

  public static ClipUseCases provideClipUseCases(ClipsModule instance,
      BaseClipRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideClipUseCases(repository));
  }
}

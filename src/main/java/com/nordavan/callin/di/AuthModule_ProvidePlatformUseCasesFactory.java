/*
 * Dagger factory for PlatformUseCases. It stores an AuthModule and a BaseAuthRepository provider.
 * get takes a repository from the provider and hands both to providePlatformUseCases, which calls
 * the module and throws if the module returns null.
 */
package com.nordavan.callin.di;

import com.nordavan.callin.data.repository.baserepository.BaseAuthRepository;
import com.nordavan.callin.usecases.auth.platforms.PlatformUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvidePlatformUseCasesFactory implements Factory<PlatformUseCases> {
  private final AuthModule module;

  private final Provider<BaseAuthRepository> repositoryProvider;

  public AuthModule_ProvidePlatformUseCasesFactory(AuthModule module,
      Provider<BaseAuthRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PlatformUseCases get() {
    // The provider is asked anew on each get; this factory caches neither the repository nor the
    // result.
    return providePlatformUseCases(module, repositoryProvider.get());
  }

  public static AuthModule_ProvidePlatformUseCasesFactory create(AuthModule module,
      Provider<BaseAuthRepository> repositoryProvider) {
    return new AuthModule_ProvidePlatformUseCasesFactory(module, repositoryProvider);
  }

  public static PlatformUseCases providePlatformUseCases(AuthModule instance,
      BaseAuthRepository repository) {
    // Usable without a factory instance when the module and repository are already in hand.
    return Preconditions.checkNotNullFromProvides(instance.providePlatformUseCases(repository));
  }
}

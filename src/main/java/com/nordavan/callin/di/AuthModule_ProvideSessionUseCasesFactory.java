/*
 * Dagger factory for SessionUseCases. It keeps an AuthModule and a BaseAuthRepository provider.
 * get resolves the repository and forwards both to provideSessionUseCases, which calls the module
 * and throws on null.
 */
package com.nordavan.callin.di;

import com.nordavan.callin.data.repository.baserepository.BaseAuthRepository;
import com.nordavan.callin.usecases.auth.session.SessionUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideSessionUseCasesFactory implements Factory<SessionUseCases> {
  private final AuthModule module;

  private final Provider<BaseAuthRepository> repositoryProvider;

  public AuthModule_ProvideSessionUseCasesFactory(AuthModule module,
      Provider<BaseAuthRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SessionUseCases get() {
    // Neither the repository nor the result is cached, so every get goes back to the provider and
    // the module.
    return provideSessionUseCases(module, repositoryProvider.get());
  }

  public static AuthModule_ProvideSessionUseCasesFactory create(AuthModule module,
      Provider<BaseAuthRepository> repositoryProvider) {
    return new AuthModule_ProvideSessionUseCasesFactory(module, repositoryProvider);
  }

  public static SessionUseCases provideSessionUseCases(AuthModule instance,
      BaseAuthRepository repository) {
    // Static, so the use cases can be built from a module and repository the caller already holds.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionUseCases(repository));
  }
}

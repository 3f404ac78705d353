/*
 * Dagger factory for AuthUseCases. It keeps an AuthModule and a BaseAuthRepository provider; each
 * get pulls a repository and passes both to provideAuthUseCases, which calls the module method and
 * throws on a null result.
 */
package com.nordavan.callin.di;

import com.nordavan.callin.data.repository.baserepository.BaseAuthRepository;
import com.nordavan.callin.usecases.auth.login.AuthUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideAuthUseCasesFactory implements Factory<AuthUseCases> {
  private final AuthModule module;

  private final Provider<BaseAuthRepository> repositoryProvider;

  public AuthModule_ProvideAuthUseCasesFactory(AuthModule module,
      Provider<BaseAuthRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AuthUseCases get() {
    // The repository comes from the provider on every call, so whether it is shared depends on how
    // that provider is bound.
    return provideAuthUseCases(module, repositoryProvider.get());
  }

  public static AuthModule_ProvideAuthUseCasesFactory create(AuthModule module,
      Provider<BaseAuthRepository> repositoryProvider) {
    return new AuthModule_ProvideAuthUseCasesFactory(module, repositoryProvider);
  }

  public static AuthUseCases provideAuthUseCases(AuthModule instance,
      BaseAuthRepository repository) {
    // Static so that a caller already holding a module and repository can build the use cases
    // without a factory.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthUseCases(repository));
  }
}

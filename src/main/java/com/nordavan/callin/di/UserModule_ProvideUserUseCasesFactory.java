/*
 * Produces UserUseCases by handing a BaseUserRepository, taken from its provider when get runs, to
 * the provideUserUseCases method of a held UserModule. The static methods let callers build the
 * factory or the use cases without a factory instance.
 */
package com.nordavan.callin.di;

import com.nordavan.callin.data.repository.baserepository.BaseUserRepository;
import com.nordavan.callin.usecases.user.UserUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideUserUseCasesFactory implements Factory<UserUseCases> {
  private final UserModule module;

  private final Provider<BaseUserRepository> repositoryProvider;

  public UserModule_ProvideUserUseCasesFactory(UserModule module,
      Provider<BaseUserRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserUseCases get() {
    // The repository is resolved from the provider on each call and is not kept.
    return provideUserUseCases(module, repositoryProvider.get());
  }

  public static UserModule_ProvideUserUseCasesFactory create(UserModule module,
      Provider<BaseUserRepository> repositoryProvider) {
    return new UserModule_ProvideUserUseCasesFactory(module, repositoryProvider);
  }

  public static UserUseCases provideUserUseCases(UserModule module, BaseUserRepository repository) {
    // Throws if the module returns null, so callers never receive a null UserUseCases.
    return Preconditions.checkNotNullFromProvides(module.provideUserUseCases(repository));
  }
}

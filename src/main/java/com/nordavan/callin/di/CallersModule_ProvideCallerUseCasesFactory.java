/*
 * Dagger factory for CallerUseCases. It holds a CallersModule and a BaseCallerRepository provider.
 * On each get it resolves a repository and hands both to provideCallerUseCases, which calls the
 * module method and throws if that returns null.
 */
package com.nordavan.callin.di;

import com.nordavan.callin.data.repository.baserepository.BaseCallerRepository;
import com.nordavan.callin.usecases.room.callers.CallerUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CallersModule_ProvideCallerUseCasesFactory implements Factory<CallerUseCases> {
  private final CallersModule module;

  private final Provider<BaseCallerRepository> repositoryProvider;

  public CallersModule_ProvideCallerUseCasesFactory(CallersModule module,
      Provider<BaseCallerRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CallerUseCases get() {
    // The repository is requested from the provider on every call, so sharing is decided by the
    // provider's binding, not by this factory.
    return provideCallerUseCases(module, repositoryProvider.get());
  }

  public static CallersModule_ProvideCallerUseCasesFactory create(CallersModule module,
      Provider<BaseCallerRepository> repositoryProvider) {
    return new CallersModule_ProvideCallerUseCasesFactory(module, repositoryProvider);
  }

  public static CallerUseCases provideCallerUseCases(CallersModule instance,
      BaseCallerRepository repository) {
    // Static form for callers that already have the module and repository, bypassing the stored
    // providers.
    return Preconditions.checkNotNullFromProvides(instance.provideCallerUseCases(repository));
  }
}

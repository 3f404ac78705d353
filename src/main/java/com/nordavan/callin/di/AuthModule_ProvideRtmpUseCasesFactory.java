/*
 * Dagger factory for RtmpUseCases. It holds an AuthModule and a BaseAuthRepository provider; get
 * resolves the repository and passes both to provideRtmpUseCases, which delegates to the module
 * and rejects null.
 */
package com.nordavan.callin.di;

import com.nordavan.callin.data.repository.baserepository.BaseAuthRepository;
import com.nordavan.callin.usecases.auth.rtmp.RtmpUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideRtmpUseCasesFactory implements Factory<RtmpUseCases> {
  private final AuthModule module;

  private final Provider<BaseAuthRepository> repositoryProvider;

  public AuthModule_ProvideRtmpUseCasesFactory(AuthModule module,
      Provider<BaseAuthRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RtmpUseCases get() {
    // A repository is fetched on every call, so each get builds use cases through the module
    // again.
    return provideRtmpUseCases(module, repositoryProvider.get());
  }

  public static AuthModule_ProvideRtmpUseCasesFactory create(AuthModule module,
      Provider<BaseAuthRepository> repositoryProvider) {
    return new AuthModule_ProvideRtmpUseCasesFactory(module, repositoryProvider);
  }

  public static RtmpUseCases provideRtmpUseCases(AuthModule instance,
      BaseAuthRepository repository) {
    // Static entry point that works from a module and repository the caller already has, with no
    // providers involved.
    return Preconditions.checkNotNullFromProvides(instance.provideRtmpUseCases(repository));
  }
}

/*
 * Supplies BaseAuthRepository to the dependency graph. Every get() calls AppModule's provider
 * again, and the factory keeps no repository instance.
 */
package com.nordavan.callin.di;

import com.nordavan.callin.data.repository.baserepository.BaseAuthRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAuthRepositoryFactory implements Factory<BaseAuthRepository> {
  @Override
  public BaseAuthRepository get() {
    return provideAuthRepository();
  }

  public static AppModule_ProvideAuthRepositoryFactory create() {
    // One shared factory: the holder class loads on the first create() call, giving lazy,
    // thread-safe construction.
    return InstanceHolder.INSTANCE;
  }

  public static BaseAuthRepository provideAuthRepository() {
    // A null from the module makes this check throw.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAuthRepository());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideAuthRepositoryFactory INSTANCE = new AppModule_ProvideAuthRepositoryFactory();
  }
}

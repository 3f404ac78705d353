/*
 * Dagger factory for BaseUserRepository. get calls AppModule.INSTANCE.provideUserRepository, and
 * checkNotNullFromProvides throws if it returns null. With no state to hold, create returns one
 * shared instance.
 */
package com.nordavan.callin.di;

import com.nordavan.callin.data.repository.baserepository.BaseUserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideUserRepositoryFactory implements Factory<BaseUserRepository> {
  @Override
  public BaseUserRepository get() {
    return provideUserRepository();
  }

  public static AppModule_ProvideUserRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseUserRepository provideUserRepository() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUserRepository());
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this holder lazily, once, when create first runs.
     */
    private static final AppModule_ProvideUserRepositoryFactory INSTANCE = new AppModule_ProvideUserRepositoryFactory();
  }
}

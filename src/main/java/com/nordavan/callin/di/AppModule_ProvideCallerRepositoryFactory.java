/*
 * Dagger factory that supplies a BaseCallerRepository by calling
 * AppModule.INSTANCE.provideCallerRepository, with checkNotNullFromProvides throwing if that
 * returns null. It holds no state, so create hands out one shared factory.
 */
package com.nordavan.callin.di;

import com.nordavan.callin.data.repository.baserepository.BaseCallerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideCallerRepositoryFactory implements Factory<BaseCallerRepository> {
  @Override
  public BaseCallerRepository get() {
    return provideCallerRepository();
  }

  public static AppModule_ProvideCallerRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseCallerRepository provideCallerRepository() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCallerRepository());
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this holder once, on the first call to create.
     */
    private static final AppModule_ProvideCallerRepositoryFactory INSTANCE = new AppModule_ProvideCallerRepositoryFactory();
  }
}

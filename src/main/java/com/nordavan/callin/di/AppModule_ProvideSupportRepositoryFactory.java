/*
 * Dagger factory for BaseSupportRepository. Each get calls
 * AppModule.INSTANCE.provideSupportRepository, and checkNotNullFromProvides throws when the result
 * is null. The factory has no fields, so create returns the same object each time.
 */
package com.nordavan.callin.di;

import com.nordavan.callin.data.repository.baserepository.BaseSupportRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideSupportRepositoryFactory implements Factory<BaseSupportRepository> {
  @Override
  public BaseSupportRepository get() {
    return provideSupportRepository();
  }

  public static AppModule_ProvideSupportRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseSupportRepository provideSupportRepository() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSupportRepository());
  }

  private static final class InstanceHolder {
    /**
     * Made lazily, when create first loads this holder class.
     */
    private static final AppModule_ProvideSupportRepositoryFactory INSTANCE = new AppModule_ProvideSupportRepositoryFactory();
  }
}

/*
 * Dagger factory for BaseClipRepository. Each get goes to
 * AppModule.INSTANCE.provideClipRepository, and a null result makes checkNotNullFromProvides
 * throw. Without fields, a single instance from create is enough.
 */
package com.nordavan.callin.di;

import com.nordavan.callin.data.repository.baserepository.BaseClipRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideClipRepositoryFactory implements Factory<BaseClipRepository> {
  @Override
  public BaseClipRepository get() {
    return provideClipRepository();
  }

  public static AppModule_ProvideClipRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseClipRepository provideClipRepository() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideClipRepository());
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this holder once, when create first runs.
     */
    private static final AppModule_ProvideClipRepositoryFactory INSTANCE = new AppModule_ProvideClipRepositoryFactory();
  }
}

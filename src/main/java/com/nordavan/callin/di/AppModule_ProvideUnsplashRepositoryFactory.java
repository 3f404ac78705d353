/*
 * Dagger factory for BaseUnsplashRepository. get calls
 * AppModule.INSTANCE.provideUnsplashRepository, and checkNotNullFromProvides throws if that yields
 * null. Being stateless, the factory is shared through create rather than built per request.
 */
package com.nordavan.callin.di;

import com.nordavan.callin.data.repository.baserepository.BaseUnsplashRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideUnsplashRepositoryFactory implements Factory<BaseUnsplashRepository> {
  @Override
  public BaseUnsplashRepository get() {
    return provideUnsplashRepository();
  }

  public static AppModule_ProvideUnsplashRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseUnsplashRepository provideUnsplashRepository() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUnsplashRepository());
  }

  private static final class InstanceHolder {
    /**
     * The JVM creates this single instance when create is first called.
     */
    private static final AppModule_ProvideUnsplashRepositoryFactory INSTANCE = new AppModule_ProvideUnsplashRepositoryFactory();
  }
}

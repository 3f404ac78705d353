/*
 * Dagger factory for BaseVideoRepository. Every get calls
 * AppModule.INSTANCE.provideVideoRepository, and a null return makes checkNotNullFromProvides
 * throw. No fields are kept, so create hands out one shared factory.
 */
package com.nordavan.callin.di;

import com.nordavan.callin.data.repository.baserepository.BaseVideoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideVideoRepositoryFactory implements Factory<BaseVideoRepository> {
  @Override
  public BaseVideoRepository get() {
    return provideVideoRepository();
  }

  public static AppModule_ProvideVideoRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseVideoRepository provideVideoRepository() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideVideoRepository());
  }

  private static final class InstanceHolder {
    /**
     * Created once, when create first accesses this holder class.
     */
    private static final AppModule_ProvideVideoRepositoryFactory INSTANCE = new AppModule_ProvideVideoRepositoryFactory();
  }
}

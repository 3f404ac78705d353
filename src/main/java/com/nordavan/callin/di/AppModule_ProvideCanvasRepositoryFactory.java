/*
 * Dagger factory supplying BaseCanvasRepository: get calls
 * AppModule.INSTANCE.provideCanvasRepository and rejects null through checkNotNullFromProvides.
 * The factory keeps no state, so one shared instance serves every caller of create.
 */
package com.nordavan.callin.di;

import com.nordavan.callin.data.repository.baserepository.BaseCanvasRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideCanvasRepositoryFactory implements Factory<BaseCanvasRepository> {
  @Override
  public BaseCanvasRepository get() {
    return provideCanvasRepository();
  }

  public static AppModule_ProvideCanvasRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseCanvasRepository provideCanvasRepository() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCanvasRepository());
  }

  private static final class InstanceHolder {
    /**
     * Built lazily, by JVM class initialization, on first use of create.
     */
    private static final AppModule_ProvideCanvasRepositoryFactory INSTANCE = new AppModule_ProvideCanvasRepositoryFactory();
  }
}

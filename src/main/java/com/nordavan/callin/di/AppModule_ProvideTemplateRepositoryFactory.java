/*
 * Dagger factory for BaseTemplateRepository. get forwards to
 * AppModule.INSTANCE.provideTemplateRepository, and checkNotNullFromProvides makes a null return
 * an error. No result is cached, so every get reaches the module afresh.
 */
package com.nordavan.callin.di;

import com.nordavan.callin.data.repository.baserepository.BaseTemplateRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideTemplateRepositoryFactory implements Factory<BaseTemplateRepository> {
  @Override
  public BaseTemplateRepository get() {
    return provideTemplateRepository();
  }

  public static AppModule_ProvideTemplateRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseTemplateRepository provideTemplateRepository() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTemplateRepository());
  }

  private static final class InstanceHolder {
    /**
     * Initialized once by the JVM, the first time create touches this holder.
     */
    private static final AppModule_ProvideTemplateRepositoryFactory INSTANCE = new AppModule_ProvideTemplateRepositoryFactory();
  }
}

/*
 * Dagger factory for BaseInboxRepository. get delegates to
 * AppModule.INSTANCE.provideInboxRepository, and checkNotNullFromProvides turns a null result into
 * an exception. Nothing is cached, so each get asks the module again.
 */
package com.nordavan.callin.di;

import com.nordavan.callin.data.repository.baserepository.BaseInboxRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideInboxRepositoryFactory implements Factory<BaseInboxRepository> {
  @Override
  public BaseInboxRepository get() {
    return provideInboxRepository();
  }

  public static AppModule_ProvideInboxRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseInboxRepository provideInboxRepository() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideInboxRepository());
  }

  private static final class InstanceHolder {
    /**
     * Created on the first call to create and reused afterwards.
     */
    private static final AppModule_ProvideInboxRepositoryFactory INSTANCE = new AppModule_ProvideInboxRepositoryFactory();
  }
}

/*
 * Dagger factory for BaseUploadRepository. Each get delegates to
 * AppModule.INSTANCE.provideUploadRepository, with checkNotNullFromProvides throwing on a null
 * result. Nothing is stored, so each get asks the module again.
 */
package com.nordavan.callin.di;

import com.nordavan.callin.data.repository.baserepository.BaseUploadRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideUploadRepositoryFactory implements Factory<BaseUploadRepository> {
  @Override
  public BaseUploadRepository get() {
    return provideUploadRepository();
  }

  public static AppModule_ProvideUploadRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseUploadRepository provideUploadRepository() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUploadRepository());
  }

  private static final class InstanceHolder {
    /**
     * Built once, on the first use of create, through class initialization.
     */
    private static final AppModule_ProvideUploadRepositoryFactory INSTANCE = new AppModule_ProvideUploadRepositoryFactory();
  }
}

/*
 * Dagger factory for BaseCampaignRepository that delegates each get to
 * AppModule.INSTANCE.provideCampaignRepository and throws through checkNotNullFromProvides on a
 * null result. Nothing is cached here, so every get asks the module again.
 */
package com.nordavan.callin.di;

import com.nordavan.callin.data.repository.baserepository.BaseCampaignRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideCampaignRepositoryFactory implements Factory<BaseCampaignRepository> {
  @Override
  public BaseCampaignRepository get() {
    return provideCampaignRepository();
  }

  public static AppModule_ProvideCampaignRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseCampaignRepository provideCampaignRepository() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCampaignRepository());
  }

  private static final class InstanceHolder {
    /**
     * Created once, when create first touches this holder class.
     */
    private static final AppModule_ProvideCampaignRepositoryFactory INSTANCE = new AppModule_ProvideCampaignRepositoryFactory();
  }
}

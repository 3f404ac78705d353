/*
 * Dagger factory for CampaignUseCases. It stores a CampaignModule and a BaseCampaignRepository
 * provider. get takes a repository and passes both to provideCampaignUseCases, which calls the
 * module method and throws when it yields null.
 */
package com.nordavan.callin.di;

import com.nordavan.callin.data.repository.baserepository.BaseCampaignRepository;
import com.nordavan.callin.usecases.campaign.CampaignUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CampaignModule_ProvideCampaignUseCasesFactory implements Factory<CampaignUseCases> {
  private final CampaignModule module;

  private final Provider<BaseCampaignRepository> repositoryProvider;

  public CampaignModule_ProvideCampaignUseCasesFactory(CampaignModule module,
      Provider<BaseCampaignRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CampaignUseCases get() {
    // Each call pulls a fresh lookup from the provider and asks the module again; nothing is kept
    // between calls.
    return provideCampaignUseCases(module, repositoryProvider.get());
  }

  public static CampaignModule_ProvideCampaignUseCasesFactory create(CampaignModule module,
      Provider<BaseCampaignRepository> repositoryProvider) {
    return new CampaignModule_ProvideCampaignUseCasesFactory(module, repositoryProvider);
  }

  public static CampaignUseCases provideCampaignUseCases(CampaignModule instance,
      BaseCampaignRepository repository) {
    // Lets a caller holding a module and repository obtain the use cases with the same null check,
    // without creating a factory.
    return Preconditions.checkNotNullFromProvides(instance.provideCampaignUseCases(repository));
  }
}

/*
 * Builds CampaignViewModel instances for Dagger in two steps. First it passes a CampaignUseCases
 * to the constructor, then it sets AppPreferences through the base-class setter. Each get() call
 * asks both providers again and returns a new view model.
 */
package com.nordavan.callin.ui.campaign;

import com.nordavan.callin.ui.base.BaseViewModel_MembersInjector;
import com.nordavan.callin.usecases.campaign.CampaignUseCases;
import com.nordavan.callin.util.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CampaignViewModel_Factory implements Factory<CampaignViewModel> {
  private final Provider<CampaignUseCases> campaignUseCasesProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public CampaignViewModel_Factory(Provider<CampaignUseCases> campaignUseCasesProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.campaignUseCasesProvider = campaignUseCasesProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public CampaignViewModel get() {
    // The constructor runs before preferences is assigned, so code inside the CampaignViewModel
    // constructor cannot rely on that field yet.
    CampaignViewModel instance = newInstance(campaignUseCasesProvider.get());
    BaseViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  public static CampaignViewModel_Factory create(
      Provider<CampaignUseCases> campaignUseCasesProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new CampaignViewModel_Factory(campaignUseCasesProvider, preferencesProvider);
  }

  public static CampaignViewModel newInstance(CampaignUseCases campaignUseCases) {
    return new CampaignViewModel(campaignUseCases);
  }
}

/*
 * Creates CampaignActionsViewModel objects for Dagger. Each get() first builds the view model with
 * a CampaignUseCases from its provider. It then sets the inherited preferences field through the
 * shared BaseViewModel setter. Every call queries both providers again and yields a distinct
 * instance.
 */
package com.nordavan.callin.ui.campaigns;

import com.nordavan.callin.ui.base.BaseViewModel_MembersInjector;
import com.nordavan.callin.usecases.campaign.CampaignUseCases;
import com.nordavan.callin.util.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CampaignActionsViewModel_Factory implements Factory<CampaignActionsViewModel> {
  private final Provider<CampaignUseCases> campaignUseCasesProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public CampaignActionsViewModel_Factory(Provider<CampaignUseCases> campaignUseCasesProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.campaignUseCasesProvider = campaignUseCasesProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public CampaignActionsViewModel get() {
    // Preferences is assigned only after the constructor returns, so the CampaignActionsViewModel
    // constructor must not depend on it.
    CampaignActionsViewModel instance = newInstance(campaignUseCasesProvider.get());
    BaseViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  public static CampaignActionsViewModel_Factory create(
      Provider<CampaignUseCases> campaignUseCasesProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new CampaignActionsViewModel_Factory(campaignUseCasesProvider, preferencesProvider);
  }

  public static CampaignActionsViewModel newInstance(CampaignUseCases campaignUseCases) {
    return new CampaignActionsViewModel(campaignUseCases);
  }
}

/*
 * Injects fields into an existing CampaignActionsViewModel. It sets only the preferences field
 * inherited from BaseViewModel, using the shared BaseViewModel_MembersInjector.injectPreferences
 * setter. Each injectMembers call obtains a value from the provider anew, so repeated injection
 * can replace the field.
 */
package com.nordavan.callin.ui.campaigns;

import com.nordavan.callin.ui.base.BaseViewModel_MembersInjector;
import com.nordavan.callin.util.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CampaignActionsViewModel_MembersInjector implements MembersInjector<CampaignActionsViewModel> {
  private final Provider<AppPreferences> preferencesProvider;

  public CampaignActionsViewModel_MembersInjector(Provider<AppPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<CampaignActionsViewModel> create(
      Provider<AppPreferences> preferencesProvider) {
    return new CampaignActionsViewModel_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(CampaignActionsViewModel instance) {
    BaseViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
  }
}

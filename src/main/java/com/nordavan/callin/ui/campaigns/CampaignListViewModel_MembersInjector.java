/*
 * Performs field injection on a constructed CampaignListViewModel. It sets only the preferences
 * field declared in BaseViewModel, through BaseViewModel_MembersInjector.injectPreferences. A new
 * value is requested from the provider every time injectMembers runs.
 */
package com.nordavan.callin.ui.campaigns;

import com.nordavan.callin.ui.base.BaseViewModel_MembersInjector;
import com.nordavan.callin.util.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CampaignListViewModel_MembersInjector implements MembersInjector<CampaignListViewModel> {
  private final Provider<AppPreferences> preferencesProvider;

  public CampaignListViewModel_MembersInjector(Provider<AppPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<CampaignListViewModel> create(
      Provider<AppPreferences> preferencesProvider) {
    return new CampaignListViewModel_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(CampaignListViewModel instance) {
    BaseViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
  }
}

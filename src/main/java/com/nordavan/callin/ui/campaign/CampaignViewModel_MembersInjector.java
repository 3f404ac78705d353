/*
 * Performs field injection on a CampaignViewModel that has already been constructed. It sets only
 * the preferences field inherited from BaseViewModel, through
 * BaseViewModel_MembersInjector.injectPreferences rather than its own assignment. It asks the
 * provider for a fresh value on every injectMembers call.
 */
package com.nordavan.callin.ui.campaign;

import com.nordavan.callin.ui.base.BaseViewModel_MembersInjector;
import com.nordavan.callin.util.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CampaignViewModel_MembersInjector implements MembersInjector<CampaignViewModel> {
  private final Provider<AppPreferences> preferencesProvider;

  public CampaignViewModel_MembersInjector(Provider<AppPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<CampaignViewModel> create(
      Provider<AppPreferences> preferencesProvider) {
    return new CampaignViewModel_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(CampaignViewModel instance) {
    BaseViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
  }
}

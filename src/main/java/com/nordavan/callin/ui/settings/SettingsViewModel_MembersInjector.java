/*
 * Fills the preferences field of an existing SettingsViewModel, the same step the factory runs
 * after construction. It serves when Dagger injects members into an object it did not construct.
 */
package com.nordavan.callin.ui.settings;

import com.nordavan.callin.ui.base.BaseViewModel_MembersInjector;
import com.nordavan.callin.util.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsViewModel_MembersInjector implements MembersInjector<SettingsViewModel> {
  private final Provider<AppPreferences> preferencesProvider;

  public SettingsViewModel_MembersInjector(Provider<AppPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<SettingsViewModel> create(
      Provider<AppPreferences> preferencesProvider) {
    return new SettingsViewModel_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(SettingsViewModel instance) {
    // The provider is read at injection time rather than when this injector is built, so each call
    // fetches the current binding.
    BaseViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
  }
}

/*
 * Sets the injectable members of an EnterGuestInformationViewModel that already exists, using an
 * AppPreferences taken from a provider. Only the preferences inherited from the base view model
 * are injected, by delegating to BaseViewModel_MembersInjector.
 */
package com.nordavan.callin.ui.auth.guest;

import com.nordavan.callin.ui.base.BaseViewModel_MembersInjector;
import com.nordavan.callin.util.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterGuestInformationViewModel_MembersInjector implements MembersInjector<EnterGuestInformationViewModel> {
  private final Provider<AppPreferences> preferencesProvider;

  public EnterGuestInformationViewModel_MembersInjector(
      Provider<AppPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<EnterGuestInformationViewModel> create(
      Provider<AppPreferences> preferencesProvider) {
    return new EnterGuestInformationViewModel_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(EnterGuestInformationViewModel instance) {
    // The provider is asked on each injectMembers call; a second call overwrites the preferences
    // with whatever the provider then returns.
    BaseViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
  }
}

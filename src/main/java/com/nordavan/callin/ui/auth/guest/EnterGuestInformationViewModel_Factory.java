/*
 * Creates an EnterGuestInformationViewModel through its no-argument constructor and then sets its
 * preferences through BaseViewModel_MembersInjector. The AppPreferences comes from a provider at
 * get time, so the view model's preferences are in place by the time get returns.
 */
package com.nordavan.callin.ui.auth.guest;

import com.nordavan.callin.ui.base.BaseViewModel_MembersInjector;
import com.nordavan.callin.util.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnterGuestInformationViewModel_Factory implements Factory<EnterGuestInformationViewModel> {
  private final Provider<AppPreferences> preferencesProvider;

  public EnterGuestInformationViewModel_Factory(Provider<AppPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public EnterGuestInformationViewModel get() {
    // Construction comes first because the preferences are set as a member after the object
    // exists, not passed to the constructor.
    EnterGuestInformationViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  public static EnterGuestInformationViewModel_Factory create(
      Provider<AppPreferences> preferencesProvider) {
    return new EnterGuestInformationViewModel_Factory(preferencesProvider);
  }

  /**
   * Returns a view model without preferences set; a caller using this directly must inject members
   * itself.
   */
  public static EnterGuestInformationViewModel newInstance() {
    return new EnterGuestInformationViewModel();
  }
}

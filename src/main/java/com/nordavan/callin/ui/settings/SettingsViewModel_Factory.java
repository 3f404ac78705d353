/*
 * Builds SettingsViewModel instances for Dagger. get asks the SessionUseCases provider for a
 * value, constructs the view model with it, then fills the preferences field through the base
 * injector. Because the factory keeps providers rather than values, each get call asks both
 * providers again.
 */
package com.nordavan.callin.ui.settings;

import com.nordavan.callin.ui.base.BaseViewModel_MembersInjector;
import com.nordavan.callin.usecases.auth.session.SessionUseCases;
import com.nordavan.callin.util.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<SessionUseCases> sessionUseCasesProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public SettingsViewModel_Factory(Provider<SessionUseCases> sessionUseCasesProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.sessionUseCasesProvider = sessionUseCasesProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SettingsViewModel get() {
    // The preferences field is set only after construction, so code in the constructor would see
    // it unset.
    SettingsViewModel instance = newInstance(sessionUseCasesProvider.get());
    BaseViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  public static SettingsViewModel_Factory create(
      Provider<SessionUseCases> sessionUseCasesProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new SettingsViewModel_Factory(sessionUseCasesProvider, preferencesProvider);
  }

  /**
   * This bypasses the preferences step, so the object returned here has no preferences assigned.
   */
  public static SettingsViewModel newInstance(SessionUseCases sessionUseCases) {
    return new SettingsViewModel(sessionUseCases);
  }
}

/*
 * Performs member injection on a LoginViewModel that already exists. It sets only the preferences
 * field declared in BaseViewModel, through the same call used in the second step of
 * LoginViewModel_Factory.get(). It never constructs anything itself.
 */
package com.nordavan.callin.ui.auth.login;

import com.nordavan.callin.ui.base.BaseViewModel_MembersInjector;
import com.nordavan.callin.util.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginViewModel_MembersInjector implements MembersInjector<LoginViewModel> {
  private final Provider<AppPreferences> preferencesProvider;

  public LoginViewModel_MembersInjector(Provider<AppPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<LoginViewModel> create(
      Provider<AppPreferences> preferencesProvider) {
    return new LoginViewModel_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(LoginViewModel instance) {
    // The provider is asked for a value on each call. The injector keeps no value of its own
    // between calls.
    BaseViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
  }
}

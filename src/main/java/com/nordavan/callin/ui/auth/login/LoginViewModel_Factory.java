/*
 * Creates LoginViewModel instances in two steps. get() builds the object from an AuthUseCases
 * taken from one provider. It then sets the preferences field from BaseViewModel through a second
 * provider. Both providers are queried again on every get() call.
 */
package com.nordavan.callin.ui.auth.login;

import com.nordavan.callin.ui.base.BaseViewModel_MembersInjector;
import com.nordavan.callin.usecases.auth.login.AuthUseCases;
import com.nordavan.callin.util.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<AuthUseCases> authUseCasesProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public LoginViewModel_Factory(Provider<AuthUseCases> authUseCasesProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.authUseCasesProvider = authUseCasesProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LoginViewModel get() {
    // Preferences are set only after the constructor returns, so the LoginViewModel constructor
    // cannot read them.
    LoginViewModel instance = newInstance(authUseCasesProvider.get());
    BaseViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  public static LoginViewModel_Factory create(Provider<AuthUseCases> authUseCasesProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new LoginViewModel_Factory(authUseCasesProvider, preferencesProvider);
  }

  /**
   * Runs the constructor only. A view model built here has no preferences until member injection
   * runs on it.
   */
  public static LoginViewModel newInstance(AuthUseCases authUseCases) {
    return new LoginViewModel(authUseCases);
  }
}

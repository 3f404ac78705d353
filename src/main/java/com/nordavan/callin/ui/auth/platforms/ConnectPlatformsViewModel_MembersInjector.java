/*
 * Performs member injection on a ConnectPlatformsViewModel that already exists. It sets only the
 * preferences field from BaseViewModel, through BaseViewModel_MembersInjector. This is the same
 * step ConnectPlatformsViewModel_Factory.get() runs after construction, so the two use cases
 * passed to the constructor are not touched here.
 */
package com.nordavan.callin.ui.auth.platforms;

import com.nordavan.callin.ui.base.BaseViewModel_MembersInjector;
import com.nordavan.callin.util.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectPlatformsViewModel_MembersInjector implements MembersInjector<ConnectPlatformsViewModel> {
  private final Provider<AppPreferences> preferencesProvider;

  public ConnectPlatformsViewModel_MembersInjector(Provider<AppPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ConnectPlatformsViewModel> create(
      Provider<AppPreferences> preferencesProvider) {
    return new ConnectPlatformsViewModel_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(ConnectPlatformsViewModel instance) {
    // A value is taken from the provider on each call, so injecting twice may assign whatever the
    // provider returns the second time.
    BaseViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
  }
}

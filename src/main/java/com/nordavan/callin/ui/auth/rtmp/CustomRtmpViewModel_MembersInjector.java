/*
 * Performs member injection on a CustomRtmpViewModel that already exists. It sets only the
 * preferences field from BaseViewModel, through BaseViewModel_MembersInjector. This is the same
 * step CustomRtmpViewModel_Factory.get() runs after construction, and the RtmpUseCases passed to
 * the constructor is not touched.
 */
package com.nordavan.callin.ui.auth.rtmp;

import com.nordavan.callin.ui.base.BaseViewModel_MembersInjector;
import com.nordavan.callin.util.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomRtmpViewModel_MembersInjector implements MembersInjector<CustomRtmpViewModel> {
  private final Provider<AppPreferences> preferencesProvider;

  public CustomRtmpViewModel_MembersInjector(Provider<AppPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<CustomRtmpViewModel> create(
      Provider<AppPreferences> preferencesProvider) {
    return new CustomRtmpViewModel_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(CustomRtmpViewModel instance) {
    // Each call pulls a value from the provider, so the injector keeps no value of its own between
    // calls.
    BaseViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
  }
}

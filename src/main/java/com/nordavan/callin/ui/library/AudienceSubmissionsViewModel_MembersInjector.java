/*
 * Sets the AppPreferences member on an existing AudienceSubmissionsViewModel by delegating to
 * BaseViewModel_MembersInjector. The view model's other dependencies arrive as constructor
 * arguments and are not touched here.
 */
package com.nordavan.callin.ui.library;

import com.nordavan.callin.ui.base.BaseViewModel_MembersInjector;
import com.nordavan.callin.util.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudienceSubmissionsViewModel_MembersInjector implements MembersInjector<AudienceSubmissionsViewModel> {
  private final Provider<AppPreferences> preferencesProvider;

  public AudienceSubmissionsViewModel_MembersInjector(Provider<AppPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<AudienceSubmissionsViewModel> create(
      Provider<AppPreferences> preferencesProvider) {
    return new AudienceSubmissionsViewModel_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(AudienceSubmissionsViewModel instance) {
    // The provider is queried on each call. Injecting twice can therefore set a different
    // preferences object when the provider is unscoped.
    BaseViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
  }
}

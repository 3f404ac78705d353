/*
 * Fills in the preferences of an already built RequestPermissionViewModel by passing the value
 * from its stored provider to BaseViewModel_MembersInjector.injectPreferences. It handles field
 * injection only and never creates the view model, which leaves construction to the factory. The
 * provider is asked again on every injectMembers call.
 */
package com.nordavan.callin.ui.permission;

import com.nordavan.callin.ui.base.BaseViewModel_MembersInjector;
import com.nordavan.callin.util.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RequestPermissionViewModel_MembersInjector implements MembersInjector<RequestPermissionViewModel> {
  private final Provider<AppPreferences> preferencesProvider;

  public RequestPermissionViewModel_MembersInjector(
      Provider<AppPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<RequestPermissionViewModel> create(
      Provider<AppPreferences> preferencesProvider) {
    return new RequestPermissionViewModel_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(RequestPermissionViewModel instance) {
    BaseViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
  }
}

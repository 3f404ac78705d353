/*
 * Sets the preferences field on a BaseViewModel after it has been constructed. injectMembers pulls
 * an AppPreferences from the held provider on every call. The static injectPreferences is the
 * shared setter that the campaign factories and injectors call directly.
 */
package com.nordavan.callin.ui.base;

import com.nordavan.callin.util.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseViewModel_MembersInjector implements MembersInjector<BaseViewModel> {
  private final Provider<AppPreferences> preferencesProvider;

  public BaseViewModel_MembersInjector(Provider<AppPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<BaseViewModel> create(
      Provider<AppPreferences> preferencesProvider) {
    return new BaseViewModel_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(BaseViewModel instance) {
    // Because get() runs on each injection, whether instances share one AppPreferences depends on
    // how the provider is scoped.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(BaseViewModel instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }
}

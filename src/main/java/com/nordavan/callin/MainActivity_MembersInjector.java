/*
 * Fills the preferences field of a MainActivity that already exists, since the system builds
 * activities and they cannot take constructor arguments.
 */
package com.nordavan.callin;

import com.nordavan.callin.util.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<AppPreferences> preferencesProvider;

  public MainActivity_MembersInjector(Provider<AppPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<AppPreferences> preferencesProvider) {
    return new MainActivity_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Asks the provider again on every call, so whether activities share one AppPreferences
    // depends on the binding behind it.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(MainActivity instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }
}

/*
 * Injects members into an already constructed CallersViewModel. injectMembers reads AppPreferences
 * from the held provider and hands it to the base class's injector, which sets it on the instance.
 * Only that inherited member is handled; constructor arguments come from the factory instead.
 */
package com.nordavan.callin.ui.room.live.callers;

import com.nordavan.callin.ui.base.BaseViewModel_MembersInjector;
import com.nordavan.callin.util.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CallersViewModel_MembersInjector implements MembersInjector<CallersViewModel> {
  private final Provider<AppPreferences> preferencesProvider;

  public CallersViewModel_MembersInjector(Provider<AppPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<CallersViewModel> create(
      Provider<AppPreferences> preferencesProvider) {
    return new CallersViewModel_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(CallersViewModel instance) {
    BaseViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
  }
}

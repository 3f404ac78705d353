/*
 * Injects fields into a LiveRoomViewModel built elsewhere; the only member set is the inherited
 * preferences, via BaseViewModel_MembersInjector.
 */
package com.nordavan.callin.ui.room.live;

import com.nordavan.callin.ui.base.BaseViewModel_MembersInjector;
import com.nordavan.callin.util.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveRoomViewModel_MembersInjector implements MembersInjector<LiveRoomViewModel> {
  private final Provider<AppPreferences> preferencesProvider;

  public LiveRoomViewModel_MembersInjector(Provider<AppPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<LiveRoomViewModel> create(
      Provider<AppPreferences> preferencesProvider) {
    return new LiveRoomViewModel_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(LiveRoomViewModel instance) {
    // The fourteen constructor dependencies are untouched here; this repeats only the step
    // LiveRoomViewModel_Factory.get() performs after construction.
    BaseViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
  }
}

/*
 * Injects members into an already constructed JoinRoomViewModel. injectMembers reads
 * AppPreferences from the held provider and hands it to the base class's injector, which sets it
 * on the instance. Only that inherited member is handled; constructor arguments come from the
 * factory instead.
 */
package com.nordavan.callin.ui.room.live.participant;

import com.nordavan.callin.ui.base.BaseViewModel_MembersInjector;
import com.nordavan.callin.util.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JoinRoomViewModel_MembersInjector implements MembersInjector<JoinRoomViewModel> {
  private final Provider<AppPreferences> preferencesProvider;

  public JoinRoomViewModel_MembersInjector(Provider<AppPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<JoinRoomViewModel> create(
      Provider<AppPreferences> preferencesProvider) {
    return new JoinRoomViewModel_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(JoinRoomViewModel instance) {
    BaseViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
  }
}

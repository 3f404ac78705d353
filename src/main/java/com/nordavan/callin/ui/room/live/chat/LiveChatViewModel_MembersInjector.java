/*
 * Injects members into an already constructed LiveChatViewModel. injectMembers reads
 * AppPreferences from the held provider and hands it to the base class's injector, which sets it
 * on the instance. Only that inherited member is handled; constructor creation stays with the
 * factory.
 */
package com.nordavan.callin.ui.room.live.chat;

import com.nordavan.callin.ui.base.BaseViewModel_MembersInjector;
import com.nordavan.callin.util.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LiveChatViewModel_MembersInjector implements MembersInjector<LiveChatViewModel> {
  private final Provider<AppPreferences> preferencesProvider;

  public LiveChatViewModel_MembersInjector(Provider<AppPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<LiveChatViewModel> create(
      Provider<AppPreferences> preferencesProvider) {
    return new LiveChatViewModel_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(LiveChatViewModel instance) {
    BaseViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
  }
}

/*
 * Builds a LiveChatViewModel, whose constructor takes no arguments. The base-class preferences are
 * then set from the provider before the instance is returned. A new view model is made on each
 * get(), and newInstance() alone yields one without preferences.
 */
package com.nordavan.callin.ui.room.live.chat;

import com.nordavan.callin.ui.base.BaseViewModel_MembersInjector;
import com.nordavan.callin.util.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveChatViewModel_Factory implements Factory<LiveChatViewModel> {
  private final Provider<AppPreferences> preferencesProvider;

  public LiveChatViewModel_Factory(Provider<AppPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LiveChatViewModel get() {
    LiveChatViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  public static LiveChatViewModel_Factory create(Provider<AppPreferences> preferencesProvider) {
    return new LiveChatViewModel_Factory(preferencesProvider);
  }

  public static LiveChatViewModel newInstance() {
    return new LiveChatViewModel();
  }
}

/*
 * Injects only the preferences member into an existing ParticipantActionsViewModel by delegating
 * to BaseViewModel_MembersInjector; it constructs nothing, so it serves instances already built
 * elsewhere.
 */
package com.nordavan.callin.ui.room.live.participants;

import com.nordavan.callin.ui.base.BaseViewModel_MembersInjector;
import com.nordavan.callin.util.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParticipantActionsViewModel_MembersInjector implements MembersInjector<ParticipantActionsViewModel> {
  private final Provider<AppPreferences> preferencesProvider;

  public ParticipantActionsViewModel_MembersInjector(
      Provider<AppPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ParticipantActionsViewModel> create(
      Provider<AppPreferences> preferencesProvider) {
    return new ParticipantActionsViewModel_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(ParticipantActionsViewModel instance) {
    // Reads the provider on every call, so injecting twice may assign a different preferences
    // object, depending on the provider's scope.
    BaseViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
  }
}

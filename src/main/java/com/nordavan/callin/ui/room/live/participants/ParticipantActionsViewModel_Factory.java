/*
 * Supplies ParticipantActionsViewModel instances to Dagger. get() builds the view model from the
 * use-case provider, then sets the preferences member it inherits from the base view model, so
 * both providers must be bound before get() is called.
 */
package com.nordavan.callin.ui.room.live.participants;

import com.nordavan.callin.ui.base.BaseViewModel_MembersInjector;
import com.nordavan.callin.usecases.room.participants.ParticipantActionUseCases;
import com.nordavan.callin.util.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParticipantActionsViewModel_Factory implements Factory<ParticipantActionsViewModel> {
  private final Provider<ParticipantActionUseCases> participantActionUseCasesProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public ParticipantActionsViewModel_Factory(
      Provider<ParticipantActionUseCases> participantActionUseCasesProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.participantActionUseCasesProvider = participantActionUseCasesProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ParticipantActionsViewModel get() {
    // Each call asks both providers again and returns a new view model; nothing is cached here.
    ParticipantActionsViewModel instance = newInstance(participantActionUseCasesProvider.get());
    // Member injection has to follow construction; newInstance on its own leaves preferences
    // unset.
    BaseViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  public static ParticipantActionsViewModel_Factory create(
      Provider<ParticipantActionUseCases> participantActionUseCasesProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new ParticipantActionsViewModel_Factory(participantActionUseCasesProvider, preferencesProvider);
  }

  /**
   * Plain constructor call with no member injection.
   */
  public static ParticipantActionsViewModel newInstance(
      ParticipantActionUseCases participantActionUseCases) {
    return new ParticipantActionsViewModel(participantActionUseCases);
  }
}

/*
 * Builds a JoinRoomViewModel for Dagger. get() first takes a JoinRoomUseCases from its provider
 * and passes it to the constructor. It then sets the base class's preferences from a second
 * provider before returning the instance. Both providers are asked again on every get() call, so
 * whether those dependencies are shared depends on how they are scoped elsewhere.
 */
package com.nordavan.callin.ui.room.live.participant;

import com.nordavan.callin.ui.base.BaseViewModel_MembersInjector;
import com.nordavan.callin.usecases.room.join.JoinRoomUseCases;
import com.nordavan.callin.util.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JoinRoomViewModel_Factory implements Factory<JoinRoomViewModel> {
  private final Provider<JoinRoomUseCases> joinRoomUseCasesProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public JoinRoomViewModel_Factory(Provider<JoinRoomUseCases> joinRoomUseCasesProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.joinRoomUseCasesProvider = joinRoomUseCasesProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public JoinRoomViewModel get() {
    JoinRoomViewModel instance = newInstance(joinRoomUseCasesProvider.get());
    // The preferences are set on an object that already exists, so this step can only run after
    // construction. A view model made through newInstance() alone has no preferences set.
    BaseViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  public static JoinRoomViewModel_Factory create(
      Provider<JoinRoomUseCases> joinRoomUseCasesProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new JoinRoomViewModel_Factory(joinRoomUseCasesProvider, preferencesProvider);
  }

  public static JoinRoomViewModel newInstance(JoinRoomUseCases joinRoomUseCases) {
    return new JoinRoomViewModel(joinRoomUseCases);
  }
}

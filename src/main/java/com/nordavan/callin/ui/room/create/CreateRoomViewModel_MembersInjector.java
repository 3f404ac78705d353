/*
 * Sets the preferences on an existing CreateRoomViewModel by forwarding its provider's current
 * value to BaseViewModel_MembersInjector.injectPreferences. Construction is outside its job. The
 * provider is asked again on every injectMembers call, so whether the same preferences object
 * recurs depends on how that provider is bound.
 */
package com.nordavan.callin.ui.room.create;

import com.nordavan.callin.ui.base.BaseViewModel_MembersInjector;
import com.nordavan.callin.util.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateRoomViewModel_MembersInjector implements MembersInjector<CreateRoomViewModel> {
  private final Provider<AppPreferences> preferencesProvider;

  public CreateRoomViewModel_MembersInjector(Provider<AppPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<CreateRoomViewModel> create(
      Provider<AppPreferences> preferencesProvider) {
    return new CreateRoomViewModel_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(CreateRoomViewModel instance) {
    BaseViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
  }
}

/*
 * Fills the fields of an already constructed AddCanvasTextViewModel; only the inherited
 * preferences are injected, by delegating to BaseViewModel_MembersInjector.
 */
package com.nordavan.callin.ui.room.elements.text.create;

import com.nordavan.callin.ui.base.BaseViewModel_MembersInjector;
import com.nordavan.callin.util.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddCanvasTextViewModel_MembersInjector implements MembersInjector<AddCanvasTextViewModel> {
  private final Provider<AppPreferences> preferencesProvider;

  public AddCanvasTextViewModel_MembersInjector(Provider<AppPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<AddCanvasTextViewModel> create(
      Provider<AppPreferences> preferencesProvider) {
    return new AddCanvasTextViewModel_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(AddCanvasTextViewModel instance) {
    // Nothing is constructed here, so the use cases passed to the constructor are left untouched;
    // only the preferences provider is queried, once per call.
    BaseViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
  }
}

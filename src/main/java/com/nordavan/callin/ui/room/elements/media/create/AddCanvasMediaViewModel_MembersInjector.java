/*
 * Injects preferences into an AddCanvasMediaViewModel that already exists, using
 * BaseViewModel_MembersInjector.injectPreferences with the value its provider returns at call
 * time. The class neither builds the view model nor touches its constructor dependencies; those
 * four use cases are handled only by the factory.
 */
package com.nordavan.callin.ui.room.elements.media.create;

import com.nordavan.callin.ui.base.BaseViewModel_MembersInjector;
import com.nordavan.callin.util.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddCanvasMediaViewModel_MembersInjector implements MembersInjector<AddCanvasMediaViewModel> {
  private final Provider<AppPreferences> preferencesProvider;

  public AddCanvasMediaViewModel_MembersInjector(Provider<AppPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<AddCanvasMediaViewModel> create(
      Provider<AppPreferences> preferencesProvider) {
    return new AddCanvasMediaViewModel_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(AddCanvasMediaViewModel instance) {
    BaseViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
  }
}

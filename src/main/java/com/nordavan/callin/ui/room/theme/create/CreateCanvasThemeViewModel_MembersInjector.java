/*
 * Sets only the inherited preferences member on an already built CreateCanvasThemeViewModel by
 * delegating to BaseViewModel_MembersInjector; the factory handles construction and the two
 * use-case arguments instead.
 */
package com.nordavan.callin.ui.room.theme.create;

import com.nordavan.callin.ui.base.BaseViewModel_MembersInjector;
import com.nordavan.callin.util.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateCanvasThemeViewModel_MembersInjector implements MembersInjector<CreateCanvasThemeViewModel> {
  private final Provider<AppPreferences> preferencesProvider;

  public CreateCanvasThemeViewModel_MembersInjector(
      Provider<AppPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<CreateCanvasThemeViewModel> create(
      Provider<AppPreferences> preferencesProvider) {
    return new CreateCanvasThemeViewModel_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(CreateCanvasThemeViewModel instance) {
    // Reads the provider on each call, so injecting twice may assign a different preferences
    // object if the provider is unscoped.
    BaseViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
  }
}

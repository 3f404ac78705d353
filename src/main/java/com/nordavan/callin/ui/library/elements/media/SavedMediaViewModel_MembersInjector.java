/*
 * Sets the AppPreferences member on an existing SavedMediaViewModel through
 * BaseViewModel_MembersInjector. Its CanvasMediaUseCases dependency comes through the constructor
 * and is left alone.
 */
package com.nordavan.callin.ui.library.elements.media;

import com.nordavan.callin.ui.base.BaseViewModel_MembersInjector;
import com.nordavan.callin.util.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SavedMediaViewModel_MembersInjector implements MembersInjector<SavedMediaViewModel> {
  private final Provider<AppPreferences> preferencesProvider;

  public SavedMediaViewModel_MembersInjector(Provider<AppPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<SavedMediaViewModel> create(
      Provider<AppPreferences> preferencesProvider) {
    return new SavedMediaViewModel_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(SavedMediaViewModel instance) {
    // The provider is asked once per call. Repeated injection may therefore replace the member
    // with another instance when the provider is unscoped.
    BaseViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
  }
}

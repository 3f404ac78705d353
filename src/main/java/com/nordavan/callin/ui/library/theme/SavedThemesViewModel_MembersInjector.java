/*
 * Sets AppPreferences on an existing SavedThemesViewModel by delegating to
 * BaseViewModel_MembersInjector.injectPreferences. SavedThemesViewModel_Factory performs the same
 * step after construction, so injection is identical whichever path builds the instance.
 */
package com.nordavan.callin.ui.library.theme;

import com.nordavan.callin.ui.base.BaseViewModel_MembersInjector;
import com.nordavan.callin.util.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SavedThemesViewModel_MembersInjector implements MembersInjector<SavedThemesViewModel> {
  private final Provider<AppPreferences> preferencesProvider;

  public SavedThemesViewModel_MembersInjector(Provider<AppPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<SavedThemesViewModel> create(
      Provider<AppPreferences> preferencesProvider) {
    return new SavedThemesViewModel_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(SavedThemesViewModel instance) {
    // Each call asks the provider again, so the value injected is whatever the provider returns at
    // that time.
    BaseViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
  }
}

/*
 * Injects AppPreferences into an already constructed SavedTextViewModel by delegating to
 * BaseViewModel_MembersInjector.injectPreferences. SavedTextViewModel_Factory makes the same call
 * after construction, so both paths set the preferences in the same way.
 */
package com.nordavan.callin.ui.library.elements.text;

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
public final class SavedTextViewModel_MembersInjector implements MembersInjector<SavedTextViewModel> {
  private final Provider<AppPreferences> preferencesProvider;

  public SavedTextViewModel_MembersInjector(Provider<AppPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<SavedTextViewModel> create(
      Provider<AppPreferences> preferencesProvider) {
    return new SavedTextViewModel_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(SavedTextViewModel instance) {
    // The provider is queried on every call, so each injected instance receives whatever value the
    // provider supplies at that moment.
    BaseViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
  }
}

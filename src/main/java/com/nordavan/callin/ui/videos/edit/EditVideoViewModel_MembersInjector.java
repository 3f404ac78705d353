/*
 * Completes an already constructed EditVideoViewModel by setting its preferences through
 * BaseViewModel_MembersInjector.injectPreferences. Each injectMembers call reads the provider
 * again.
 */
package com.nordavan.callin.ui.videos.edit;

import com.nordavan.callin.ui.base.BaseViewModel_MembersInjector;
import com.nordavan.callin.util.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditVideoViewModel_MembersInjector implements MembersInjector<EditVideoViewModel> {
  private final Provider<AppPreferences> preferencesProvider;

  public EditVideoViewModel_MembersInjector(Provider<AppPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<EditVideoViewModel> create(
      Provider<AppPreferences> preferencesProvider) {
    return new EditVideoViewModel_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(EditVideoViewModel instance) {
    // Only the base preferences member is set here, because the use case arrives through the
    // constructor instead.
    BaseViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
  }
}

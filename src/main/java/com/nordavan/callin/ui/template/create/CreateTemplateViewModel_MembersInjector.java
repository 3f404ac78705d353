/*
 * Fills the preferences field of an existing CreateTemplateViewModel, the same step the factory
 * runs after construction. It serves when Dagger injects members into an object it did not
 * construct.
 */
package com.nordavan.callin.ui.template.create;

import com.nordavan.callin.ui.base.BaseViewModel_MembersInjector;
import com.nordavan.callin.util.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateTemplateViewModel_MembersInjector implements MembersInjector<CreateTemplateViewModel> {
  private final Provider<AppPreferences> preferencesProvider;

  public CreateTemplateViewModel_MembersInjector(Provider<AppPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<CreateTemplateViewModel> create(
      Provider<AppPreferences> preferencesProvider) {
    return new CreateTemplateViewModel_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(CreateTemplateViewModel instance) {
    // The provider is read at injection time rather than when this injector is built, so each call
    // fetches the current binding.
    BaseViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
  }
}

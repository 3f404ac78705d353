/*
 * Builds TemplatesViewModel instances for Dagger. get asks the TemplateUseCases provider for a
 * value, constructs the view model with it, then fills the preferences field through the base
 * injector. Because the factory keeps providers rather than values, each get call asks both
 * providers again.
 */
package com.nordavan.callin.ui.template;

import com.nordavan.callin.ui.base.BaseViewModel_MembersInjector;
import com.nordavan.callin.usecases.templates.TemplateUseCases;
import com.nordavan.callin.util.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TemplatesViewModel_Factory implements Factory<TemplatesViewModel> {
  private final Provider<TemplateUseCases> templateUseCasesProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public TemplatesViewModel_Factory(Provider<TemplateUseCases> templateUseCasesProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.templateUseCasesProvider = templateUseCasesProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public TemplatesViewModel get() {
    // The preferences field is set only after construction, so code in the constructor would see
    // it unset.
    TemplatesViewModel instance = newInstance(templateUseCasesProvider.get());
    BaseViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  public static TemplatesViewModel_Factory create(
      Provider<TemplateUseCases> templateUseCasesProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new TemplatesViewModel_Factory(templateUseCasesProvider, preferencesProvider);
  }

  /**
   * This bypasses the preferences step, so the object returned here has no preferences assigned.
   */
  public static TemplatesViewModel newInstance(TemplateUseCases templateUseCases) {
    return new TemplatesViewModel(templateUseCases);
  }
}

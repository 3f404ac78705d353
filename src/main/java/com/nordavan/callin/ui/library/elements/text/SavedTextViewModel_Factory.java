/*
 * Builds SavedTextViewModel instances for Dagger in two steps: constructor injection with
 * CanvasTextUseCases, then field injection of AppPreferences through
 * BaseViewModel_MembersInjector. Both dependencies come from Providers, which get asks on each
 * call, and every call returns a new view model.
 */
package com.nordavan.callin.ui.library.elements.text;

import com.nordavan.callin.ui.base.BaseViewModel_MembersInjector;
import com.nordavan.callin.usecases.canvas.text.CanvasTextUseCases;
import com.nordavan.callin.util.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavedTextViewModel_Factory implements Factory<SavedTextViewModel> {
  private final Provider<CanvasTextUseCases> canvasTextUseCasesProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public SavedTextViewModel_Factory(Provider<CanvasTextUseCases> canvasTextUseCasesProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.canvasTextUseCasesProvider = canvasTextUseCasesProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SavedTextViewModel get() {
    SavedTextViewModel instance = newInstance(canvasTextUseCasesProvider.get());
    // Preferences are set only after the constructor has run, so the constructor cannot rely on
    // them; they are in place before get returns.
    BaseViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  public static SavedTextViewModel_Factory create(
      Provider<CanvasTextUseCases> canvasTextUseCasesProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new SavedTextViewModel_Factory(canvasTextUseCasesProvider, preferencesProvider);
  }

  /**
   * Constructs the view model without preferences, so a caller using this alone must inject them
   * afterwards.
   */
  public static SavedTextViewModel newInstance(CanvasTextUseCases canvasTextUseCases) {
    return new SavedTextViewModel(canvasTextUseCases);
  }
}

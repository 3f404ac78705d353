/*
 * Creates SavedThemesViewModel instances for Dagger. It first constructs the view model with
 * CanvasThemeUseCases, then sets AppPreferences through BaseViewModel_MembersInjector. Both
 * dependencies are taken from Providers on each get call, and every call yields a fresh view
 * model.
 */
package com.nordavan.callin.ui.library.theme;

import com.nordavan.callin.ui.base.BaseViewModel_MembersInjector;
import com.nordavan.callin.usecases.canvas.theme.CanvasThemeUseCases;
import com.nordavan.callin.util.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavedThemesViewModel_Factory implements Factory<SavedThemesViewModel> {
  private final Provider<CanvasThemeUseCases> canvasThemeUseCasesProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public SavedThemesViewModel_Factory(
      Provider<CanvasThemeUseCases> canvasThemeUseCasesProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.canvasThemeUseCasesProvider = canvasThemeUseCasesProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SavedThemesViewModel get() {
    SavedThemesViewModel instance = newInstance(canvasThemeUseCasesProvider.get());
    // Field injection follows construction, so the preferences are absent while the constructor
    // runs but set before the instance is returned.
    BaseViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  public static SavedThemesViewModel_Factory create(
      Provider<CanvasThemeUseCases> canvasThemeUseCasesProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new SavedThemesViewModel_Factory(canvasThemeUseCasesProvider, preferencesProvider);
  }

  public static SavedThemesViewModel newInstance(CanvasThemeUseCases canvasThemeUseCases) {
    // Constructor-only path that sets no preferences; a caller using it directly must inject them
    // itself.
    return new SavedThemesViewModel(canvasThemeUseCases);
  }
}

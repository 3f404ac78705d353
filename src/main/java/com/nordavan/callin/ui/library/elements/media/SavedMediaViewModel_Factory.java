/*
 * Builds SavedMediaViewModel for Dagger in two steps. get() first constructs it from
 * CanvasMediaUseCases through newInstance. It then sets the AppPreferences member through
 * BaseViewModel_MembersInjector.
 */
package com.nordavan.callin.ui.library.elements.media;

import com.nordavan.callin.ui.base.BaseViewModel_MembersInjector;
import com.nordavan.callin.usecases.canvas.media.CanvasMediaUseCases;
import com.nordavan.callin.util.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavedMediaViewModel_Factory implements Factory<SavedMediaViewModel> {
  private final Provider<CanvasMediaUseCases> canvasMediaUseCasesProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public SavedMediaViewModel_Factory(Provider<CanvasMediaUseCases> canvasMediaUseCasesProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.canvasMediaUseCasesProvider = canvasMediaUseCasesProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SavedMediaViewModel get() {
    // The constructor runs before preferences are injected, so preferences are not yet set while
    // it executes.
    SavedMediaViewModel instance = newInstance(canvasMediaUseCasesProvider.get());
    BaseViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  public static SavedMediaViewModel_Factory create(
      Provider<CanvasMediaUseCases> canvasMediaUseCasesProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new SavedMediaViewModel_Factory(canvasMediaUseCasesProvider, preferencesProvider);
  }

  /**
   * Builds the view model without preferences. A direct caller must inject them separately.
   */
  public static SavedMediaViewModel newInstance(CanvasMediaUseCases canvasMediaUseCases) {
    return new SavedMediaViewModel(canvasMediaUseCases);
  }
}

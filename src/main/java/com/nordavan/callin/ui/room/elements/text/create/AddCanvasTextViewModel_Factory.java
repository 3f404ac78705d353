/*
 * Builds AddCanvasTextViewModel objects for Dagger: get() resolves the use-case provider, calls
 * the constructor through newInstance, then sets the inherited preferences field, so every call
 * yields a new, fully injected view model.
 */
package com.nordavan.callin.ui.room.elements.text.create;

import com.nordavan.callin.ui.base.BaseViewModel_MembersInjector;
import com.nordavan.callin.usecases.canvas.text.CanvasTextUseCases;
import com.nordavan.callin.util.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddCanvasTextViewModel_Factory implements Factory<AddCanvasTextViewModel> {
  /**
   * Providers are stored unresolved; nothing is fetched until get() runs.
   */
  private final Provider<CanvasTextUseCases> canvasTextUseCasesProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public AddCanvasTextViewModel_Factory(
      Provider<CanvasTextUseCases> canvasTextUseCasesProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.canvasTextUseCasesProvider = canvasTextUseCasesProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AddCanvasTextViewModel get() {
    AddCanvasTextViewModel instance = newInstance(canvasTextUseCasesProvider.get());
    // Preferences arrive only after the constructor returns, so the constructor cannot rely on
    // them; AddCanvasTextViewModel_MembersInjector performs this same step.
    BaseViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  public static AddCanvasTextViewModel_Factory create(
      Provider<CanvasTextUseCases> canvasTextUseCasesProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new AddCanvasTextViewModel_Factory(canvasTextUseCasesProvider, preferencesProvider);
  }

  public static AddCanvasTextViewModel newInstance(CanvasTextUseCases canvasTextUseCases) {
    return new AddCanvasTextViewModel(canvasTextUseCases);
  }
}

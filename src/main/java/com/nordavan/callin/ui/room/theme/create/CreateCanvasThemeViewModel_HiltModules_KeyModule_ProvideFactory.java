/*
 * Wraps KeyModule.provide() as a Factory of String: get() and the static provide() both return the
 * view model's class-name key, and checkNotNullFromProvides rejects a null result.
 */
package com.nordavan.callin.ui.room.theme.create;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateCanvasThemeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CreateCanvasThemeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CreateCanvasThemeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The lazy holder gives create() a single shared instance.
   */
  private static final class InstanceHolder {
    private static final CreateCanvasThemeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateCanvasThemeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

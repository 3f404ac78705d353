/*
 * Wraps the key module's class-name string in a Dagger Factory. create() returns a single shared
 * instance, held by the lazily loaded InstanceHolder.
 */
package com.nordavan.callin.ui.library.elements.media;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SavedMediaViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SavedMediaViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if provide() yields null. A literal is returned, so the check passes.
    return Preconditions.checkNotNullFromProvides(SavedMediaViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SavedMediaViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SavedMediaViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

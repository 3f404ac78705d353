/*
 * Exposes the KeyModule view-model name as a Dagger Factory of String, shared as a single
 * instance.
 */
package com.nordavan.callin.ui.library.elements.text;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SavedTextViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SavedTextViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, so callers get the
    // name or an exception.
    return Preconditions.checkNotNullFromProvides(SavedTextViewModel_HiltModules.KeyModule.provide());
  }

  // The holder defers creating INSTANCE until create first touches it, relying on class
  // initialization for thread safety.
  private static final class InstanceHolder {
    private static final SavedTextViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SavedTextViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Provides the KeyModule view-model name as a Dagger Factory of String, backed by one shared
 * instance.
 */
package com.nordavan.callin.ui.library.theme;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SavedThemesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SavedThemesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides turns a null from the @Provides method into an exception instead of
    // passing it on.
    return Preconditions.checkNotNullFromProvides(SavedThemesViewModel_HiltModules.KeyModule.provide());
  }

  // The holder delays creating INSTANCE until create first references it, and class initialization
  // makes that creation thread-safe.
  private static final class InstanceHolder {
    private static final SavedThemesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SavedThemesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

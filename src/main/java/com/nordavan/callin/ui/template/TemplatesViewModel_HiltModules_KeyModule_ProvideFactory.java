/*
 * Supplies TemplatesViewModel's key string to Dagger through one shared factory object. Both get
 * and the static provide return KeyModule's name after a non-null check.
 */
package com.nordavan.callin.ui.template;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TemplatesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TemplatesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TemplatesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * This sits in a nested holder class, so the single instance is created only when create first
     * runs.
     */
    private static final TemplatesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TemplatesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Supplies CreateTemplateViewModel's key string to Dagger through one shared factory object. Both
 * get and the static provide return KeyModule's name after a non-null check.
 */
package com.nordavan.callin.ui.template.create;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateTemplateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CreateTemplateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CreateTemplateViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * This sits in a nested holder class, so the single instance is created only when create first
     * runs.
     */
    private static final CreateTemplateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateTemplateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

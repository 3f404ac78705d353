/*
 * Wraps KeyModule.provide() as a Dagger Factory that returns the view model's key string and fails
 * at once if that value is null. create() always returns one shared instance.
 */
package com.nordavan.callin.ui.videos.edit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditVideoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EditVideoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EditVideoViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder delays building INSTANCE until create() first reads it, and JVM class
   * initialization makes that a one-time step.
   */
  private static final class InstanceHolder {
    private static final EditVideoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditVideoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

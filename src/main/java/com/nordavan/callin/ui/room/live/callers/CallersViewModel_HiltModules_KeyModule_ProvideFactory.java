/*
 * Exposes KeyModule.provide() as a Dagger Factory of the CallersViewModel key string. create()
 * returns one shared instance held in a lazily loaded holder class, and get() delegates to the
 * static provide().
 */
package com.nordavan.callin.ui.room.live.callers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CallersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CallersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides fails if the module method returns null. Here that method returns a
    // constant.
    return Preconditions.checkNotNullFromProvides(CallersViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CallersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CallersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

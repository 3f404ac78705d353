/*
 * Exposes the ConnectPlatformsViewModel key string as a Factory. Both get() and the static
 * provide() return KeyModule.provide() after Dagger's non-null check, which throws if that method
 * returns null.
 */
package com.nordavan.callin.ui.auth.platforms;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConnectPlatformsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ConnectPlatformsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ConnectPlatformsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Defers creating the single stateless INSTANCE until create() first loads this class. JVM class
   * initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final ConnectPlatformsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConnectPlatformsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Wraps KeyModule.provide() as a Dagger Factory of the view model's key string. Both get() and the
 * static provide() pass that string through checkNotNullFromProvides, which throws on null.
 */
package com.nordavan.callin.ui.permission;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RequestPermissionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RequestPermissionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RequestPermissionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays creating the single shared factory until create() first touches
   * INSTANCE.
   */
  private static final class InstanceHolder {
    private static final RequestPermissionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RequestPermissionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

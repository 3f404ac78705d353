/*
 * Exposes LiveRoomViewModel's key string from KeyModule as a Factory, reusing one instance for
 * every create() call.
 */
package com.nordavan.callin.ui.room.live;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveRoomViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LiveRoomViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides would throw on a null result, but the source returns a constant
    // string.
    return Preconditions.checkNotNullFromProvides(LiveRoomViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {

    private static final LiveRoomViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LiveRoomViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

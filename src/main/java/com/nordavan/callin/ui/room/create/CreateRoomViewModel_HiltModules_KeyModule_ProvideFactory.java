/*
 * Exposes the CreateRoomViewModel key from KeyModule as a Dagger Factory. get() and the static
 * provide() both null-check the string through checkNotNullFromProvides before returning it.
 */
package com.nordavan.callin.ui.room.create;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateRoomViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CreateRoomViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CreateRoomViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder creates the one shared factory lazily, on the first call to create().
   */
  private static final class InstanceHolder {
    private static final CreateRoomViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateRoomViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

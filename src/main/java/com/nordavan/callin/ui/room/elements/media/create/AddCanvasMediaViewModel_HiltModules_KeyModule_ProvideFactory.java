/*
 * Supplies the AddCanvasMediaViewModel key string from KeyModule as a Dagger Factory. Every get()
 * and static provide() call returns the same constant after checkNotNullFromProvides confirms it
 * is not null.
 */
package com.nordavan.callin.ui.room.elements.media.create;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddCanvasMediaViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddCanvasMediaViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddCanvasMediaViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class gives create() a single shared instance, built the first time INSTANCE is
   * read.
   */
  private static final class InstanceHolder {
    private static final AddCanvasMediaViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddCanvasMediaViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Supplies AddCanvasTextViewModel's key string from KeyModule through one shared factory instance.
 */
package com.nordavan.callin.ui.room.elements.text.create;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddCanvasTextViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddCanvasTextViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The check throws on a null result, which cannot happen here because provide() returns a
    // string literal.
    return Preconditions.checkNotNullFromProvides(AddCanvasTextViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {

    /**
     * Created on the first create() call; class initialization makes this thread-safe.
     */
    private static final AddCanvasTextViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddCanvasTextViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

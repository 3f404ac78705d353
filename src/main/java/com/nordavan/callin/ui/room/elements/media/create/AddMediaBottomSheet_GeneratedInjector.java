package com.nordavan.callin.ui.room.elements.media.create;

/**
 * Hilt entry point that injects the fields of {@link AddMediaBottomSheet}.
 */
public interface AddMediaBottomSheet_GeneratedInjector {
  /**
   * Sets the injected fields on the passed instance in place and returns nothing. The caller keeps
   * ownership.
   */
  void injectAddMediaBottomSheet(AddMediaBottomSheet instance);
}

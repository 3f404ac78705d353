package com.nordavan.callin.ui.room.elements.media;

/**
 * Hilt entry point that injects the fields of {@link SelectCanvasMediaBottomSheet}.
 */
public interface SelectCanvasMediaBottomSheet_GeneratedInjector {
  /**
   * Sets the injected fields on the passed instance in place and returns nothing. The caller keeps
   * ownership.
   */
  void injectSelectCanvasMediaBottomSheet(SelectCanvasMediaBottomSheet instance);
}

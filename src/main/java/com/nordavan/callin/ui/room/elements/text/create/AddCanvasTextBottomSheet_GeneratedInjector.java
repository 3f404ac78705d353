/*
 * Hilt components implement this one-method interface to fill an AddCanvasTextBottomSheet's
 * injected fields.
 */
package com.nordavan.callin.ui.room.elements.text.create;

/**
 * Injects members into {@link AddCanvasTextBottomSheet}.
 */
public interface AddCanvasTextBottomSheet_GeneratedInjector {
  void injectAddCanvasTextBottomSheet(AddCanvasTextBottomSheet addCanvasTextBottomSheet);
}

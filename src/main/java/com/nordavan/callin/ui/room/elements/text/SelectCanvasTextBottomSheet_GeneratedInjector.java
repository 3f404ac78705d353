/*
 * Hilt components implement this one-method interface to fill a SelectCanvasTextBottomSheet's
 * injected fields.
 */
package com.nordavan.callin.ui.room.elements.text;

/**
 * Injects members into {@link SelectCanvasTextBottomSheet}.
 */
public interface SelectCanvasTextBottomSheet_GeneratedInjector {
  void injectSelectCanvasTextBottomSheet(SelectCanvasTextBottomSheet selectCanvasTextBottomSheet);
}

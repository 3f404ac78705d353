/*
 * Declares one method through which a SelectCanvasThemeFontBottomSheet receives its injected
 * dependencies.
 */
package com.nordavan.callin.ui.room.theme;

public interface SelectCanvasThemeFontBottomSheet_GeneratedInjector {

  void injectSelectCanvasThemeFontBottomSheet(SelectCanvasThemeFontBottomSheet bottomSheet);
}

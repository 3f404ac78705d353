/*
 * Declares one method through which a SelectCanvasThemeBottomSheet receives its injected
 * dependencies.
 */
package com.nordavan.callin.ui.room.theme;

public interface SelectCanvasThemeBottomSheet_GeneratedInjector {

  void injectSelectCanvasThemeBottomSheet(SelectCanvasThemeBottomSheet bottomSheet);
}

/*
 * Declares one method through which a CreateCanvasThemeBottomSheet receives its injected
 * dependencies.
 */
package com.nordavan.callin.ui.room.theme.create;

public interface CreateCanvasThemeBottomSheet_GeneratedInjector {

  void injectCreateCanvasThemeBottomSheet(CreateCanvasThemeBottomSheet bottomSheet);
}

/*
 * Declares one method through which a StartStreamConfirmationBottomSheet receives its injected
 * dependencies.
 */
package com.nordavan.callin.ui.room.live.platforms;

public interface StartStreamConfirmationBottomSheet_GeneratedInjector {

  void injectStartStreamConfirmationBottomSheet(StartStreamConfirmationBottomSheet bottomSheet);
}

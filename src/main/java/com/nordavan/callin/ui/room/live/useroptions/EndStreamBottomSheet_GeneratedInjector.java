/*
 * Declares one method through which an EndStreamBottomSheet receives its injected dependencies.
 */
package com.nordavan.callin.ui.room.live.useroptions;

public interface EndStreamBottomSheet_GeneratedInjector {

  void injectEndStreamBottomSheet(EndStreamBottomSheet bottomSheet);
}

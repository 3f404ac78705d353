/*
 * Declares one method through which an EndRoomBottomSheet receives its injected dependencies.
 */
package com.nordavan.callin.ui.room.live.useroptions;

public interface EndRoomBottomSheet_GeneratedInjector {

  void injectEndRoomBottomSheet(EndRoomBottomSheet bottomSheet);
}

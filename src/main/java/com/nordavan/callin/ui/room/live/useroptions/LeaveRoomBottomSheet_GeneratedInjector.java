/*
 * Declares one method through which a LeaveRoomBottomSheet receives its injected dependencies.
 */
package com.nordavan.callin.ui.room.live.useroptions;

public interface LeaveRoomBottomSheet_GeneratedInjector {

  void injectLeaveRoomBottomSheet(LeaveRoomBottomSheet bottomSheet);
}

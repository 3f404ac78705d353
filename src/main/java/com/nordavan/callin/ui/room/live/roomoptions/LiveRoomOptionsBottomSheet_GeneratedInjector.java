/*
 * Declares one method through which a LiveRoomOptionsBottomSheet receives its injected
 * dependencies.
 */
package com.nordavan.callin.ui.room.live.roomoptions;

public interface LiveRoomOptionsBottomSheet_GeneratedInjector {

  void injectLiveRoomOptionsBottomSheet(LiveRoomOptionsBottomSheet bottomSheet);
}

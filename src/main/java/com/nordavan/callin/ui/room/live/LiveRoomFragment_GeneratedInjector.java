package com.nordavan.callin.ui.room.live;

/**
 * Injects members into {@link LiveRoomFragment}.
 */
public interface LiveRoomFragment_GeneratedInjector {
  /**
   * Fills the injected fields of a fragment that already exists. It creates no instances.
   */
  void injectLiveRoomFragment(LiveRoomFragment liveRoomFragment);
}

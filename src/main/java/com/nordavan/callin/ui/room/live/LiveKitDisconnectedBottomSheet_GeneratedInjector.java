/*
 * Hilt components implement this one-method interface to fill a LiveKitDisconnectedBottomSheet's
 * injected fields.
 */
package com.nordavan.callin.ui.room.live;

/**
 * Injects members into {@link LiveKitDisconnectedBottomSheet}.
 */
public interface LiveKitDisconnectedBottomSheet_GeneratedInjector {
  void injectLiveKitDisconnectedBottomSheet(
      LiveKitDisconnectedBottomSheet liveKitDisconnectedBottomSheet);
}

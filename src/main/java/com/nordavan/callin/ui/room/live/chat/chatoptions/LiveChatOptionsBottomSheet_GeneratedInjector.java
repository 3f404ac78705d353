/*
 * Declares the method that injects a LiveChatOptionsBottomSheet's members.
 */
package com.nordavan.callin.ui.room.live.chat.chatoptions;

public interface LiveChatOptionsBottomSheet_GeneratedInjector {
  void injectLiveChatOptionsBottomSheet(LiveChatOptionsBottomSheet liveChatOptionsBottomSheet);
}

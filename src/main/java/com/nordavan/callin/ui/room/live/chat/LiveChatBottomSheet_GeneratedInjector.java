/*
 * Declares the method that injects a LiveChatBottomSheet's members.
 */
package com.nordavan.callin.ui.room.live.chat;

public interface LiveChatBottomSheet_GeneratedInjector {
  void injectLiveChatBottomSheet(LiveChatBottomSheet liveChatBottomSheet);
}

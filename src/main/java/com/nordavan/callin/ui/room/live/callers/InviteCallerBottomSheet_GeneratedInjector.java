/*
 * Declares the method that injects an InviteCallerBottomSheet's members.
 */
package com.nordavan.callin.ui.room.live.callers;

public interface InviteCallerBottomSheet_GeneratedInjector {
  void injectInviteCallerBottomSheet(InviteCallerBottomSheet inviteCallerBottomSheet);
}

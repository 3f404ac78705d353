/*
 * Declares one method through which a KickUserBottomSheet receives its injected dependencies.
 */
package com.nordavan.callin.ui.room.live.useroptions;

public interface KickUserBottomSheet_GeneratedInjector {

  void injectKickUserBottomSheet(KickUserBottomSheet bottomSheet);
}

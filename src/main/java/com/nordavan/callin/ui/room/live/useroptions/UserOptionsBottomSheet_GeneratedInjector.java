/*
 * Declares one method through which a UserOptionsBottomSheet receives its injected dependencies.
 */
package com.nordavan.callin.ui.room.live.useroptions;

public interface UserOptionsBottomSheet_GeneratedInjector {

  void injectUserOptionsBottomSheet(UserOptionsBottomSheet bottomSheet);
}

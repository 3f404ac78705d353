/*
 * Declares one method through which a StreamStartingBottomSheet receives its injected
 * dependencies.
 */
package com.nordavan.callin.ui.room.live.platforms;

public interface StreamStartingBottomSheet_GeneratedInjector {

  void injectStreamStartingBottomSheet(StreamStartingBottomSheet bottomSheet);
}

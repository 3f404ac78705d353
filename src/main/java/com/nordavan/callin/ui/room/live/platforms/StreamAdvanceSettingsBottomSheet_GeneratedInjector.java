/*
 * Declares one method through which a StreamAdvanceSettingsBottomSheet receives its injected
 * dependencies.
 */
package com.nordavan.callin.ui.room.live.platforms;

public interface StreamAdvanceSettingsBottomSheet_GeneratedInjector {

  void injectStreamAdvanceSettingsBottomSheet(StreamAdvanceSettingsBottomSheet bottomSheet);
}

/*
 * Declares one method through which a PlatformConnectionErrorBottomSheet receives its injected
 * dependencies.
 */
package com.nordavan.callin.ui.room.live.platforms;

public interface PlatformConnectionErrorBottomSheet_GeneratedInjector {

  void injectPlatformConnectionErrorBottomSheet(PlatformConnectionErrorBottomSheet bottomSheet);
}

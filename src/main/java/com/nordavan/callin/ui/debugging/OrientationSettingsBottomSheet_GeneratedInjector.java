/*
 * Declares the call that injects dependencies into an existing orientation settings sheet.
 */
package com.nordavan.callin.ui.debugging;

public interface OrientationSettingsBottomSheet_GeneratedInjector 
{
	void injectOrientationSettingsBottomSheet(OrientationSettingsBottomSheet orientationSettingsBottomSheet);
}

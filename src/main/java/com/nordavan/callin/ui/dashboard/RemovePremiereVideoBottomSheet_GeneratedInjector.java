/*
 * Declares the injection call for an existing remove-premiere-video bottom sheet.
 */
package com.nordavan.callin.ui.dashboard;

public interface RemovePremiereVideoBottomSheet_GeneratedInjector 
{
	void injectRemovePremiereVideoBottomSheet(RemovePremiereVideoBottomSheet removePremiereVideoBottomSheet);
}

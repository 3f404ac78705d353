/*
 * Declares the method that injects the dependencies of an existing CustomRTMPBottomSheet.
 */
package com.nordavan.callin.ui.auth.rtmp;

public interface CustomRTMPBottomSheet_GeneratedInjector {
  void injectCustomRTMPBottomSheet(CustomRTMPBottomSheet customRTMPBottomSheet);
}

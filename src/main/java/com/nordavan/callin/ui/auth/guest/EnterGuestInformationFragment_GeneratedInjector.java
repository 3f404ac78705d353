/*
 * Declares the Hilt entry point that injects dependencies into EnterGuestInformationFragment.
 */
package com.nordavan.callin.ui.auth.guest;

public interface EnterGuestInformationFragment_GeneratedInjector {
  void injectEnterGuestInformationFragment(
      EnterGuestInformationFragment enterGuestInformationFragment);
}

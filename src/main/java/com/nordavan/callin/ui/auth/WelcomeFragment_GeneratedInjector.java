/*
 * Declares the Hilt entry point that injects dependencies into WelcomeFragment.
 */
package com.nordavan.callin.ui.auth;

public interface WelcomeFragment_GeneratedInjector {
  void injectWelcomeFragment(WelcomeFragment welcomeFragment);
}

/*
 * Declares the method that injects the dependencies of an existing ConnectPlatformsFragment.
 */
package com.nordavan.callin.ui.auth.platforms;

public interface ConnectPlatformsFragment_GeneratedInjector {
  void injectConnectPlatformsFragment(ConnectPlatformsFragment connectPlatformsFragment);
}

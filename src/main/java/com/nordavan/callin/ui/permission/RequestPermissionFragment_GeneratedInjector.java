package com.nordavan.callin.ui.permission;

/**
 * Hilt entry point that injects the fields of {@link RequestPermissionFragment}.
 */
public interface RequestPermissionFragment_GeneratedInjector {
  /**
   * Sets the injected fields on the passed instance in place and returns nothing. The caller keeps
   * ownership.
   */
  void injectRequestPermissionFragment(RequestPermissionFragment instance);
}

package com.nordavan.callin.compose.common.bottomsheet;

/**
 * Injects members into {@link UserBottomSheet}.
 */
public interface UserBottomSheet_GeneratedInjector {
  /**
   * Fills the injected fields of a sheet that already exists. It creates no instances.
   */
  void injectUserBottomSheet(UserBottomSheet userBottomSheet);
}

package com.nordavan.callin.compose.common.bottomsheet;

/**
 * Injects members into {@link InfoBottomSheet}.
 */
public interface InfoBottomSheet_GeneratedInjector {
  /**
   * Fills the injected fields of a sheet that already exists. It creates no instances.
   */
  void injectInfoBottomSheet(InfoBottomSheet infoBottomSheet);
}

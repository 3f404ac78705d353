package com.nordavan.callin.compose.common.bottomsheet;

/**
 * Injects members into {@link SelectorBottomSheet}.
 */
public interface SelectorBottomSheet_GeneratedInjector {
  /**
   * Fills the injected fields of a sheet that already exists. It creates no instances.
   */
  void injectSelectorBottomSheet(SelectorBottomSheet selectorBottomSheet);
}

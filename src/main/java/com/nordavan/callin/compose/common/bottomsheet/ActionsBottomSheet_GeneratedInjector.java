package com.nordavan.callin.compose.common.bottomsheet;

/**
 * Injects members into {@link ActionsBottomSheet}.
 */
public interface ActionsBottomSheet_GeneratedInjector {
  /**
   * Fills the injected fields of a sheet that already exists. It creates no instances.
   */
  void injectActionsBottomSheet(ActionsBottomSheet actionsBottomSheet);
}

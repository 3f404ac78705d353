package com.nordavan.callin.compose.common.bottomsheet;

/**
 * Injects members into {@link PickImageGifBottomSheet}.
 */
public interface PickImageGifBottomSheet_GeneratedInjector {
  /**
   * Fills the injected fields of a sheet that already exists. It creates no instances.
   */
  void injectPickImageGifBottomSheet(PickImageGifBottomSheet pickImageGifBottomSheet);
}

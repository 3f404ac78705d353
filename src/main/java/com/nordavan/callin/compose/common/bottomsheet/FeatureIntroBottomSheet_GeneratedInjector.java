package com.nordavan.callin.compose.common.bottomsheet;

/**
 * Injects members into {@link FeatureIntroBottomSheet}.
 */
public interface FeatureIntroBottomSheet_GeneratedInjector {
  /**
   * Fills the injected fields of a sheet that already exists. It creates no instances.
   */
  void injectFeatureIntroBottomSheet(FeatureIntroBottomSheet featureIntroBottomSheet);
}

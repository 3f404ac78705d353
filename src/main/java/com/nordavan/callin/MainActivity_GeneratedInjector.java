package com.nordavan.callin;

/**
 * Injects members into {@link MainActivity}.
 */
public interface MainActivity_GeneratedInjector {
  /**
   * Fills the injected fields of an activity that already exists. It creates no instances.
   */
  void injectMainActivity(MainActivity mainActivity);
}

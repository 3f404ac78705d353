package com.nordavan.callin;

/**
 * Injects members into {@link RumbleStudio}.
 */
public interface RumbleStudio_GeneratedInjector {
  /**
   * Fills the injected fields of the application that already exists. It creates no instances.
   */
  void injectRumbleStudio(RumbleStudio rumbleStudio);
}

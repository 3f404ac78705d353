/**
 * Build constants of the app, as a debug build writes them.
 */
package com.nordavan.callin;

public final class BuildConfig {
  public static final boolean DEBUG_MODE = true;
}

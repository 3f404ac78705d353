/**
 * Build constants of the data module, as a debug build writes them.
 */
package com.nordavan.callin.data;

public final class BuildConfig {
  public static final boolean DEBUG_MODE = true;
}

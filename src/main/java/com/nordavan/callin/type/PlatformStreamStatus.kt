/*
 * Maps status strings to enum constants, folding unrecognized strings into UNKNOWN__.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.EnumType

public enum class PlatformStreamStatus(
  public val `rawValue`: String,
) {
  NOT_STARTED("NOT_STARTED"),
  STARTING("STARTING"),
  LIVE("LIVE"),
  ENDED("ENDED"),
  ERROR("ERROR"),
  /**
   * Constant for raw values that match no known status, returned by [Companion.safeValueOf]
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    /**
     * The schema enum lists the five real statuses and leaves out UNKNOWN__, as knownValues does.
     */
    public val type: EnumType = EnumType("PlatformStreamStatus", listOf(
        "NOT_STARTED",
        "STARTING",
        "LIVE",
        "ENDED",
        "ERROR"))

    /**
     * Linear search over all constants: safeValueOf("LIVE") gives LIVE, while "PAUSED" finds no
     * match and gives UNKNOWN__.
     */
    public fun safeValueOf(rawValue: String): PlatformStreamStatus = values().find { it.rawValue ==
        rawValue } ?: UNKNOWN__

    public fun knownValues(): Array<PlatformStreamStatus> = arrayOf(
        NOT_STARTED,
        STARTING,
        LIVE,
        ENDED,
        ERROR,
    )
  }
}

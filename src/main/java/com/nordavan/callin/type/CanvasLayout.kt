/*
 * Models the available canvas layouts as enum constants keyed by their raw string; UNKNOWN__ is
 * left out of the schema type and the known values, and is what safeValueOf falls back to.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.EnumType

/**
 * Available canvas layouts
 */
public enum class CanvasLayout(
  public val rawValue: String,
) {
  EMPTY("EMPTY"),
  AUTO("AUTO"),
  SOLO("SOLO"),
  DUO("DUO"),
  SCREENSHARE("SCREENSHARE"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("CanvasLayout", listOf(
      "EMPTY",
      "AUTO",
      "SOLO",
      "DUO",
      "SCREENSHARE"
    ))

    public fun knownValues(): Array<CanvasLayout> = arrayOf(
      EMPTY,
      AUTO,
      SOLO,
      DUO,
      SCREENSHARE,
    )

    /**
     * For example, "GRID" returns UNKNOWN__.
     */
    public fun safeValueOf(rawValue: String): CanvasLayout =
        values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}

/*
 * Turns raw alignment strings into constants, with UNKNOWN__ as the catch-all; the schema EnumType
 * lists only the three known values.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.EnumType

public enum class CanvasOverlayAlignment(
  `rawValue`: String,
) {
  START("START"),
  CENTER("CENTER"),
  END("END"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public val rawValue: String

  init {
    this.rawValue = rawValue
  }

  public companion object {
    public val type: EnumType = EnumType(
          name = "CanvasOverlayAlignment",
          values = listOf("START", "CENTER", "END")
        )

    /**
     * Exact, case-sensitive match over all entries, so "start" and "LEFT" both yield UNKNOWN__.
     */
    public fun safeValueOf(rawValue: String): CanvasOverlayAlignment = values().find { it.rawValue ==
        rawValue } ?: UNKNOWN__

    /**
     * Returns all values except [UNKNOWN__].
     */
    public fun knownValues(): Array<CanvasOverlayAlignment> = arrayOf(
        START,
        CENTER,
        END)
  }
}

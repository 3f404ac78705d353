/*
 * Models the available canvas fonts as enum constants keyed by their raw string, with a companion
 * exposing the schema type, the known values and a lookup that never throws.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.EnumType

/**
 * Available canvas fonts
 */
public enum class CanvasFont(
  public val rawValue: String,
) {
  CORMORANT("CORMORANT"),
  INCONSOLATA("INCONSOLATA"),
  INTER("INTER"),
  LATO("LATO"),
  MONTSERRAT("MONTSERRAT"),
  POPPINS("POPPINS"),
  SPACE_MONO("SPACE_MONO"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("CanvasFont", listOf(
      "CORMORANT",
      "INCONSOLATA",
      "INTER",
      "LATO",
      "MONTSERRAT",
      "POPPINS",
      "SPACE_MONO"
    ))

    public fun knownValues(): Array<CanvasFont> = arrayOf(
      CORMORANT,
      INCONSOLATA,
      INTER,
      LATO,
      MONTSERRAT,
      POPPINS,
      SPACE_MONO,
    )

    /**
     * Matching is exact and case-sensitive, so "inter" yields UNKNOWN__ rather than INTER.
     */
    public fun safeValueOf(rawValue: String): CanvasFont =
        values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}

/*
 * Maps the lowercase Visibility strings to enum constants, using UNKNOWN__ for any other value.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.EnumType

public enum class Visibility(
  public val rawValue: String,
) {
  public_("public"),
  private_("private"),
  unlisted("unlisted"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("Visibility", listOf("public", "private", "unlisted"))

    /**
     * Compares rawValue, not the constant name, so "public" yields public_ and an unmatched string
     * yields UNKNOWN__.
     */
    public fun safeValueOf(rawValue: String): Visibility = values().find { it.rawValue == rawValue } ?: UNKNOWN__

    public fun knownValues(): Array<Visibility> = arrayOf(public_, private_, unlisted)
  }
}

/*
 * Maps the action strings of a caller change to enum constants. Any string that is not listed
 * falls back to UNKNOWN__.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.EnumType

enum class CallerChangeAction(
  val rawValue: String,
) {
  JOIN("JOIN"),
  LEAVE("LEAVE"),
  MOVE_TOP("MOVE_TOP"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * The schema type lists only the three known names and leaves out UNKNOWN__.
     */
    val type: EnumType = EnumType(
      "CallerChangeAction",
      listOf("JOIN", "LEAVE", "MOVE_TOP")
    )

    /**
     * Matching is exact and case-sensitive, so "join" returns UNKNOWN__ while "JOIN" returns JOIN.
     */
    fun safeValueOf(rawValue: String): CallerChangeAction {
      for (enumValue in values()) {
        if (enumValue.rawValue == rawValue) return enumValue
      }

      return UNKNOWN__
    }

    /**
     * all values but UNKNOWN__ as an array
     */
    fun knownValues(): Array<CallerChangeAction> {
      return values().filter {
        it != UNKNOWN__
      }.toTypedArray()
    }
  }
}

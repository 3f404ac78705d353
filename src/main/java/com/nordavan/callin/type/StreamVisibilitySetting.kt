/*
 * Enum of stream visibility settings keyed by raw string; the schema type and knownValues both
 * leave out the UNKNOWN__ fallback.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.EnumType

/**
 * Stream visibility settings (ALL, RUMBLE_AND_LOCALS, LOCALS_ONLY).
 */
enum class StreamVisibilitySetting(
  val rawValue: String
) {
  ALL("ALL"),

  RUMBLE_AND_LOCALS("RUMBLE_AND_LOCALS"),

  LOCALS_ONLY("LOCALS_ONLY"),

  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "StreamVisibilitySetting",
      values = listOf(
        "ALL",
        "RUMBLE_AND_LOCALS",
        "LOCALS_ONLY"
      )
    )

    /**
     * Linear search over all constants, UNKNOWN__ included; an unmatched string yields UNKNOWN__
     * rather than throwing.
     */
    fun safeValueOf(rawValue: String): StreamVisibilitySetting = values().firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__

    fun knownValues(): Array<StreamVisibilitySetting> = arrayOf(
      ALL,
      RUMBLE_AND_LOCALS,
      LOCALS_ONLY
    )
  }
}

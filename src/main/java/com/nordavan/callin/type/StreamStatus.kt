package com.nordavan.callin.type

import com.apollographql.apollo3.api.EnumType

enum class StreamStatus(private val rawValue: String) {
  STARTING("STARTING"),
  READY_NO_ERROR("READY_NO_ERROR"),
  READY_SOME_ERROR("READY_SOME_ERROR"),
  LIVE("LIVE"),
  ENDED("ENDED"),
  ERROR("ERROR"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  public fun getRawValue(): String = rawValue

  companion object {
    /**
     * UNKNOWN__ is left out of the schema's values, matching knownValues().
     */
    val type = EnumType(name = "StreamStatus", listOf("STARTING", "READY_NO_ERROR", "READY_SOME_ERROR", "LIVE", "ENDED", "ERROR"))

    /**
     * Safely parses a String into this enum.
     *
     * @param rawValue The raw string value to search.
     * @return The matching enum constant if found, otherwise [UNKNOWN__].
     */
    fun safeValueOf(rawValue: String): StreamStatus {
      // The case-sensitive search covers values(), which includes UNKNOWN__, so the string
      // "UNKNOWN__" also maps to it.
      return values().find { it -> it.getRawValue() == rawValue  } ?:
          UNKNOWN__
    }

    fun knownValues(): Array<StreamStatus> {
        return arrayOf(STARTING, READY_NO_ERROR, READY_SOME_ERROR, LIVE, ENDED, ERROR)
      }
  }

}

/*
 * Maps VideoLicenseType raw strings to enum constants, with UNKNOWN__ standing in for any other
 * value.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.EnumType

enum class VideoLicenseType(
  rawValue: String
) {
  PERSONAL("PERSONAL"),
  RUMBLE("RUMBLE"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__")
  ;

  public val rawValue: String

  init {
    this.rawValue = rawValue
  }

  companion object {
    /**
     * Only the two schema values are listed here, so UNKNOWN__ is left out.
     */
    public val type: EnumType = EnumType(
      name = "VideoLicenseType",
      values = listOf(
        "PERSONAL",
        "RUMBLE"
      )
    )

    /**
     * A linear scan on rawValue: an unmatched string such as "OTHER" yields UNKNOWN__ instead of
     * throwing.
     */
    public fun safeValueOf(rawValue: String): VideoLicenseType = values().find { it.rawValue ==
        rawValue } ?: UNKNOWN__

    public fun knownValues(): Array<VideoLicenseType> = arrayOf(
      PERSONAL,
      RUMBLE
    )
  }
}

/*
 * Maps the server's JoinRequestStatus strings to enum constants, with UNKNOWN__ catching any value
 * this client does not recognize.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.EnumType

public enum class JoinRequestStatus(
  public val rawValue: String,
) {
  PENDING("PENDING"),
  APPROVED("APPROVED"),
  REJECTED("REJECTED"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("JoinRequestStatus", listOf("PENDING", "APPROVED", "REJECTED"))

    /**
     * Does a linear lookup by rawValue; for example, "EXPIRED" returns UNKNOWN__ instead of
     * throwing.
     */
    public fun safeValueOf(rawValue: String): JoinRequestStatus = values().find { it.rawValue == rawValue } ?: UNKNOWN__

    public fun knownValues(): Array<JoinRequestStatus> = arrayOf(PENDING, APPROVED, REJECTED)
  }
}

/*
 * Turns raw clip status strings into ClipStatus constants, falling back to UNKNOWN__ for any
 * unmatched string.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.EnumType

/**
 * Clip statuses
 */
enum class ClipStatus(val rawValue: String) {
    UNPUBLISHED("UNPUBLISHED"),
    PUBLISHING("PUBLISHING"),
    PUBLISHED("PUBLISHED"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * The value list leaves out UNKNOWN__, like knownValues.
         */
        val type: EnumType = EnumType(
            name = "ClipStatus",
            values = listOf("UNPUBLISHED", "PUBLISHING", "PUBLISHED")
        )
        fun knownValues(): Array<ClipStatus> = arrayOf(
            UNPUBLISHED,
            PUBLISHING,
            PUBLISHED
        )

        /**
         * Exact, case-sensitive match over every constant: "PUBLISHED" gives PUBLISHED, but
         * "published" gives UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): ClipStatus = ClipStatus.values().find {
            it.rawValue == rawValue
        } ?: UNKNOWN__
    }
}

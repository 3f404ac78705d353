/*
 * A parcelable enum with two option kinds, REMOVE and ALL, so either value can be stored in a
 * Bundle.
 */
package com.nordavan.callin.ui.room.live.callers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class CallerOptionsType : Parcelable {
    REMOVE, ALL
}

/*
 * Holds one canvas text overlay as an immutable, parcelable value, so it can be passed in a Bundle
 * or Intent between Android components.
 */
package com.nordavan.callin.models

import android.os.Parcelable
import com.nordavan.callin.util.Utility
import kotlinx.parcelize.Parcelize

@Parcelize
data class CanvasTextData(
    val id: String,
    val content: String,
    val durationSec: Double?,
    val verticalAlignment: Utility.CanvasAlignment,
    val hasBackground: Boolean,
    val isMarquee: Boolean,
    val isSaved: Boolean,
    val createdAt: Long,
    val updatedAt: Long,
    val disappearing: Boolean,
) : Parcelable

/*
 * Parcelable value holding one sound item's identity, media location, optional duration, saved and
 * loop flags, and two Long timestamps.
 */
package com.nordavan.callin.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CanvasMediaSoundData(
    val id: String,
    val name: String,
    val mediaId: String,
    val mediaUrl: String,
    val durationSec: Double?,
    val isSaved: Boolean,
    val shouldLoop: Boolean,
    val createdAt: Long,
    val updatedAt: Long,
) : Parcelable

package com.nordavan.callin.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Same fields as CanvasMediaSoundData but a separate Parcelable type.
 */
@Parcelize
data class CanvasMediaVideoData(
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

/*
 * Parcelable record of one RTMP destination, in which only streamKey may be null.
 */
package com.nordavan.callin.ui.auth.rtmp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RTMPData(
    val id: String,
    val name: String,
    val url: String,
    val streamKey: String?,
    val icon: String,
): Parcelable

/*
 * Keeps only the id from an upload response's JSON, because the generated adapter skips other
 * keys; it is Parcelable.
 */
package com.nordavan.callin.data.models

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class UploadMediaResult(
    @Json(name = "id")
    val id: String,
): Parcelable

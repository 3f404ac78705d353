/*
 * Holds one photo read from JSON by a Moshi-generated adapter, which maps the snake_case keys to
 * properties. Both description fields may be null. It is Parcelable so it can travel in a Bundle.
 */
package com.nordavan.callin.data.models

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class PhotoItem(
    @Json(name = "alt_description")
    val altDescription: String?,
    @Json(name = "description")
    val description: String?,
    @Json(name = "height")
    val height: Int,
    @Json(name = "id")
    val id: String,
    @Json(name = "urls")
    val urls: Urls,
    @Json(name = "width")
    val width: Int,
): Parcelable

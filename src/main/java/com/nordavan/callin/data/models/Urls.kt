/*
 * Holds one image's address strings, one per size variant, read by Moshi from the same-named JSON
 * keys and passable between Android components as a Parcelable.
 */
package com.nordavan.callin.data.models

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Urls(
   @Json(name = "full") val full: String,
   @Json(name = "raw") val raw: String,
   @Json(name = "regular") val regular: String,
   @Json(name = "small") val small: String,
   @Json(name = "thumb") val thumb: String,
) : Parcelable

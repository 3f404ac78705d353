/*
 * Holds a page of PhotoItem entries read from the JSON "results" array, with the overall item
 * total and the page count; it is Parcelable for Bundle passing.
 */
package com.nordavan.callin.data.models

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class PhotosResult(
    @Json(name = "results")
    val photoItems: List<PhotoItem>,
    @Json(name = "total")
    val total: Int,
    @Json(name = "total_pages")
    val totalPages: Int,
): Parcelable

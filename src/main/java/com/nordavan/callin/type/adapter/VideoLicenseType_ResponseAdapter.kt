/*
 * Converts VideoLicenseType to and from the plain string used on the wire. It reads a string into
 * the enum and writes the enum's rawValue back.
 */
package com.nordavan.callin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.type.VideoLicenseType

public object VideoLicenseType_ResponseAdapter : Adapter<VideoLicenseType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoLicenseType {
    // A null token throws NullPointerException at !!. Otherwise, safeValueOf chooses the constant.
    val rawValue = reader.nextString()!!
    return VideoLicenseType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: VideoLicenseType,
  ) {
    writer.value(value.rawValue)
  }
}

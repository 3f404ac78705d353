/*
 * Serializes CreateClipInput as four required JSON fields, videoId, startSec, stopSec and title,
 * with no optional handling; reading it back throws.
 */
package com.nordavan.callin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.type.CreateClipInput

object CreateClipInput_InputAdapter : Adapter<CreateClipInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateClipInput {
    // Always throws, because this adapter only writes.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CreateClipInput) {
    writer.name("videoId")
    StringAdapter.toJson(writer, customScalarAdapters, value.videoId)

    // Offsets are sent as Doubles so fractional seconds keep their precision; for example,
    // startSec = 12.5 writes "startSec":12.5.
    writer.name("startSec")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.startSec)

    writer.name("stopSec")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.stopSec)

    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
  }
}

/*
 * Writes an UpdateRtmpInput as GraphQL input JSON. Each of its three string properties is sent
 * only when Optional.Present, as a string or an explicit null, and is omitted when Absent. Reading
 * this type back always throws.
 */
package com.nordavan.callin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.nordavan.callin.type.UpdateRtmpInput
import java.io.IOException

internal object UpdateRtmpInput_InputAdapter : Adapter<UpdateRtmpInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateRtmpInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Adds pairs to an object the caller has already opened. With all three properties Absent, it
   * writes nothing.
   */
  @Throws(IOException::class)
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateRtmpInput,
  ) {
    if (value.name is Optional.Present) {
      writer.name("name")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.name)
    }
    if (value.url is Optional.Present) {
      writer.name("url")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.url)
    }
    // Present(null) here sends "streamKey":null, which differs from leaving the key out with
    // Absent.
    if (value.streamKey is Optional.Present) {
      writer.name("streamKey")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.streamKey)
    }
  }
}

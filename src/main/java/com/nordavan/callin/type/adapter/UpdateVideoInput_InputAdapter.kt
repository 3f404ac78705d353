/*
 * Serializes an UpdateVideoInput as GraphQL input JSON. title, description, tags and visibility
 * are each written only when Optional.Present, so absent ones leave no key. Deserializing throws
 * IllegalStateException.
 */
package com.nordavan.callin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.nordavan.callin.type.UpdateVideoInput
import java.io.IOException

internal object UpdateVideoInput_InputAdapter : Adapter<UpdateVideoInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateVideoInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Expects writer to be inside an open object and only adds name/value pairs to it, in the order
   * of the checks below.
   */
  @Throws(IOException::class)
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateVideoInput,
  ) {
    if (value.title is Optional.Present) {
      writer.name("title")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.title)
    }
    if (value.description is Optional.Present) {
      writer.name("description")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.description)
    }
    // For tags, Present(listOf("live","music")) sends ["live","music"] and Present(null) sends
    // null. Entries use the non-null StringAdapter, so the list may be null but no element may be.
    if (value.tags is Optional.Present) {
      writer.name("tags")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.tags)
    }
    if (value.visibility is Optional.Present) {
      writer.name("visibility")
      Visibility_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.visibility)
    }
  }
}

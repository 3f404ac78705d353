/*
 * Writes the roomId variable of StopStreamMutation as a JSON string and throws if asked to read
 * one.
 */
package com.nordavan.callin.mutation.content.room.stream.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.mutation.content.room.stream.StopStreamMutation

object StopStreamMutation_VariablesAdapter : Adapter<StopStreamMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StopStreamMutation {
    // There is no JSON-to-mutation path for variables, so this always fails.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StopStreamMutation) {
    // roomId is non-null and written every time; no surrounding braces are emitted here.
    writer.name("roomId")
    StringAdapter.toJson(writer, customScalarAdapters, value.roomId)
  }
}

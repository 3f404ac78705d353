/*
 * Writes DeleteCanvasTextMutation's only variable, a string "id", into a JSON object opened by the
 * caller; parsing is refused.
 */
package com.nordavan.callin.mutation.content.room.canvas.text.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.mutation.content.room.canvas.text.DeleteCanvasTextMutation

object DeleteCanvasTextMutation_VariablesAdapter : Adapter<DeleteCanvasTextMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteCanvasTextMutation {
    // The unconditional throw keeps the adapter write-only.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteCanvasTextMutation) {
    writer.name("id")
    // StringAdapter requires a non-null String; an id of "t1" comes out as "id": "t1".
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}

/*
 * Writes DeleteCanvasThemeMutation's single variable, the string "id", and refuses to decode it.
 */
package com.nordavan.callin.mutation.content.room.canvas.theme.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.mutation.content.room.canvas.theme.DeleteCanvasThemeMutation

object DeleteCanvasThemeMutation_VariablesAdapter : Adapter<DeleteCanvasThemeMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteCanvasThemeMutation {
    // Always throws IllegalStateException; these variables exist only in outgoing requests.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteCanvasThemeMutation) {
    writer.name("id")
    // For an id of "th1" the caller's open object gains "id": "th1"; StringAdapter takes no null.
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}

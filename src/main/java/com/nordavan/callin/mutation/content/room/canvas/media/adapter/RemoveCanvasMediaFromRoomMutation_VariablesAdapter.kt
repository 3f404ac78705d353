/*
 * Serializes RemoveCanvasMediaFromRoomMutation's variables as the string fields "roomId" and
 * "canvasMediaId" in that order, the same pair AddCanvasMediaToRoomMutation's variables adapter
 * writes.
 */
package com.nordavan.callin.mutation.content.room.canvas.media.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.mutation.content.room.canvas.media.RemoveCanvasMediaFromRoomMutation

object RemoveCanvasMediaFromRoomMutation_VariablesAdapter : Adapter<RemoveCanvasMediaFromRoomMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveCanvasMediaFromRoomMutation {
    // Variables are input-only, so any attempt to read them throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveCanvasMediaFromRoomMutation) {
    writer.name("roomId")
    StringAdapter.toJson(writer, customScalarAdapters, value.roomId)
    // Both values go through StringAdapter, so each must be a non-null String.
    writer.name("canvasMediaId")
    StringAdapter.toJson(writer, customScalarAdapters, value.canvasMediaId)
  }
}

/*
 * Serializes RemoveCanvasTextFromRoomMutation's variables as "roomId" and "canvasTextId" strings
 * in that order, matching the keys AddCanvasTextToRoomMutation's variables adapter writes.
 */
package com.nordavan.callin.mutation.content.room.canvas.text.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.mutation.content.room.canvas.text.RemoveCanvasTextFromRoomMutation

object RemoveCanvasTextFromRoomMutation_VariablesAdapter : Adapter<RemoveCanvasTextFromRoomMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveCanvasTextFromRoomMutation {
    // Always throws IllegalStateException, because variables are never read from a response.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveCanvasTextFromRoomMutation) {
    writer.name("roomId")
    // There is no beginObject or endObject here; the caller owns the enclosing object around both
    // keys.
    StringAdapter.toJson(writer, customScalarAdapters, value.roomId)
    writer.name("canvasTextId")
    StringAdapter.toJson(writer, customScalarAdapters, value.canvasTextId)
  }
}

/*
 * Writes AddCanvasTextToRoomMutation's variables as two strings, "roomId" then "canvasTextId",
 * into a JSON object that the caller opens and closes.
 */
package com.nordavan.callin.mutation.content.room.canvas.text.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.mutation.content.room.canvas.text.AddCanvasTextToRoomMutation

object AddCanvasTextToRoomMutation_VariablesAdapter : Adapter<AddCanvasTextToRoomMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddCanvasTextToRoomMutation {
    // Reading these variables is unsupported and always throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddCanvasTextToRoomMutation) {
    writer.name("roomId")
    StringAdapter.toJson(writer, customScalarAdapters, value.roomId)
    // The key is written first and its string value right after; both values must be non-null
    // Strings for StringAdapter.
    writer.name("canvasTextId")
    StringAdapter.toJson(writer, customScalarAdapters, value.canvasTextId)
  }
}

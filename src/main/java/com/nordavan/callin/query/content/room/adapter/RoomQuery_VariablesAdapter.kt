/*
 * Serializes RoomQuery's one required variable, roomId, as a string entry, and refuses to read
 * variables from JSON.
 */
package com.nordavan.callin.query.content.room.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.query.content.room.RoomQuery

object RoomQuery_VariablesAdapter : Adapter<RoomQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RoomQuery {
    // Throws every time, since variables are only written.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RoomQuery) {
    // For roomId "r9" this writes "roomId":"r9".
    writer.name("roomId")
    StringAdapter.toJson(writer, customScalarAdapters, value.roomId)
  }
}

/*
 * Serializes DeleteRoomMutation's roomId as a JSON string under the key roomId. The surrounding
 * variables object belongs to the caller.
 */
package com.nordavan.callin.mutation.content.room.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.mutation.content.room.DeleteRoomMutation

object DeleteRoomMutation_VariablesAdapter : Adapter<DeleteRoomMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteRoomMutation {
    // Reading variables back is never supported, and every call throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteRoomMutation) {
    writer.name("roomId")
    StringAdapter.toJson(writer, customScalarAdapters, value.roomId)
  }
}

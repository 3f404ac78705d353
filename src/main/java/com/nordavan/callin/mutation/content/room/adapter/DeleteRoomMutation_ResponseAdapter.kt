/*
 * Reads and writes the JSON data of the room-deletion mutation, which is a single boolean field
 * named deleteRoom with no nested objects.
 */
package com.nordavan.callin.mutation.content.room.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.mutation.content.room.DeleteRoomMutation

object DeleteRoomMutation_ResponseAdapter {
  object Data : Adapter<DeleteRoomMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteRoomMutation.Data {
      // Stays null unless deleteRoom is present, and the !! below then throws
      // NullPointerException, so a missing flag fails the parse and is not treated as false.
      var deleteRoom: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> deleteRoom = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DeleteRoomMutation.Data(
        deleteRoom = deleteRoom!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteRoomMutation.Data
    ) {
      // The written name must match RESPONSE_NAMES so that fromJson can read the output back.
      writer.name("deleteRoom")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.deleteRoom)
    }

    val RESPONSE_NAMES: List<String> = listOf("deleteRoom")
  }
}

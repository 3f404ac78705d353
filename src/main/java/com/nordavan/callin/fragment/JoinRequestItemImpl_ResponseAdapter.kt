/*
 * Converts JoinRequestItem fragment data between JSON and Kotlin objects. The outer adapter reads
 * fields by name into local variables and hands strings, the status enum and the nested room to
 * their own adapters before building the data class. Its toJson writes the same six fields back in
 * a fixed order. The Room adapter does the same for the room's single id field, and both
 * directions reach it through obj().
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.type.JoinRequestStatus
import com.nordavan.callin.type.adapter.JoinRequestStatus_ResponseAdapter

object JoinRequestItemImpl_ResponseAdapter {
  object JoinRequestItem : Adapter<com.nordavan.callin.fragment.JoinRequestItem> {
    /**
     * Order matters here: selectName returns a position in this list, and the when branches below
     * map each position to a field.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "status", "name", "rumbleHandle", "photo",
        "room")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.nordavan.callin.fragment.JoinRequestItem {
      var _id: String? = null
      var _status: JoinRequestStatus? = null
      var _name: String? = null
      var _rumbleHandle: String? = null
      var _photo: String? = null
      var _room: com.nordavan.callin.fragment.JoinRequestItem.Room? = null
      // Names are read until selectName yields a value outside 0..5, which breaks the loop. Fields
      // may arrive in any order, and a repeated name overwrites the earlier value.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _status = JoinRequestStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _rumbleHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _photo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _room = Room.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! checks throw if id, status, name or room never appeared. rumbleHandle and photo
      // simply stay null when absent.
      return com.nordavan.callin.fragment.JoinRequestItem(
        id = _id!!,
        status = _status!!,
        name = _name!!,
        rumbleHandle = _rumbleHandle,
        photo = _photo,
        room = _room!!
      )
    }

    /**
     * Every field is written, including rumbleHandle and photo when they are null, so the output
     * always carries all six names.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
        com.nordavan.callin.fragment.JoinRequestItem) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("status")
      JoinRequestStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("rumbleHandle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.rumbleHandle)
      writer.name("photo")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.photo)
      writer.name("room")
      Room.obj().toJson(writer, customScalarAdapters, value.room)
    }
  }

  object Room : Adapter<com.nordavan.callin.fragment.JoinRequestItem.Room> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.nordavan.callin.fragment.JoinRequestItem.Room {
      var _id: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws if the room object had no id.
      return com.nordavan.callin.fragment.JoinRequestItem.Room(
        id = _id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
        com.nordavan.callin.fragment.JoinRequestItem.Room) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}

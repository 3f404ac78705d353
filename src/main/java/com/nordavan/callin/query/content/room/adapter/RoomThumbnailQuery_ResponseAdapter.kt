/*
 * Converts the JSON response of the room thumbnail query into RoomThumbnailQuery model objects and
 * back. Data reads a required "room" object, and Room reads its id and an optional thumbnail.
 * toJson writes the same fields in the same nesting.
 */
package com.nordavan.callin.query.content.room.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.query.content.room.RoomThumbnailQuery

public object RoomThumbnailQuery_ResponseAdapter {
  /**
   * "The `Data` selections represent the fields that Apollo returns for the query `RoomThumbnailQuery`."
   */
  public object Data : Adapter<RoomThumbnailQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "room",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RoomThumbnailQuery.Data {
      var room_0: RoomThumbnailQuery.Room? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // room is read with the plain, unbuffered obj() because Room makes only one pass over
          // its fields and never rewinds.
          0 -> room_0 = Room.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A response lacking "room" throws at this !!.
      return RoomThumbnailQuery.Data(
        room = room_0!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RoomThumbnailQuery.Data,
    ) {
      writer.name("room")
      Room.obj().toJson(writer, customScalarAdapters, value.room)
    }
  }

  public object Room : Adapter<RoomThumbnailQuery.Room> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "thumbnail",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RoomThumbnailQuery.Room {
      var id_0: String? = null
      var thumbnail_1: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id_0 = StringAdapter.fromJson(reader, customScalarAdapters)
          // thumbnail may be null in the response, so it uses the nullable adapter and is never
          // forced with !!. A missing key also leaves it null.
          1 -> thumbnail_1 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id is required. {"id":"r1"} parses to a Room with a null thumbnail, while
      // {"thumbnail":"t"} throws at id_0!!.
      return RoomThumbnailQuery.Room(
        id = id_0!!,
        thumbnail = thumbnail_1
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RoomThumbnailQuery.Room,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("thumbnail")
      // thumbnail is written unconditionally, as JSON null when the value is null, so the key is
      // present in every output object.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnail)
    }
  }
}

/*
 * Converts the JSON response of the room query into RoomQuery model objects and back. Data reads
 * "room" through a buffered object adapter. Room then reads only __typename and rewinds the
 * reader, so the RoomItem fragment adapter can parse that same object from its first field. The
 * buffered wrapper set up by Data must be in place before Room.fromJson calls rewind, and the
 * fragment is parsed only after __typename has been read.
 */
package com.nordavan.callin.query.content.room.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.RoomItem
import com.nordavan.callin.fragment.RoomItemImpl_ResponseAdapter
import com.nordavan.callin.query.content.room.RoomQuery

public object RoomQuery_ResponseAdapter {
  /**
   * "The `Data` selections represent the fields that Apollo returns for the query `RoomQuery`."
   */
  public object Data : Adapter<RoomQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "room",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RoomQuery.Data {
      var room_0: RoomQuery.Room? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the room object. Room.fromJson depends on this buffering when it
          // rewinds and reads the object a second time for the fragment.
          0 -> room_0 = Room.obj(true).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return RoomQuery.Data(
        room = room_0!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RoomQuery.Data,
    ) {
      writer.name("room")
      Room.obj(true).toJson(writer, customScalarAdapters,
          value.room)
    }
  }

  public object Room : Adapter<RoomQuery.Room> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RoomQuery.Room {
      var __typename: String? = null

      // Only __typename is listed, so it is the only value this loop stores. The fragment's own
      // fields are left for the RoomItem adapter.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Fragment fields are read again from the start of the buffered object
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)

      // __typename is required, so a room object without it throws at the !! even though the
      // fragment already parsed.
      return RoomQuery.Room(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RoomQuery.Room,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written after __typename into the same JSON object, so the
      // output holds both.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<RoomQuery.Room.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          RoomQuery.Room.Fragments {
        // Rewinding again puts the reader at the first field of the buffered object. This way
        // RoomItem parsing sees the whole object whatever position the reader was left in.
        reader.rewind()
        val roomItem: RoomItem =
            RoomItemImpl_ResponseAdapter.RoomItem.fromJson(reader, customScalarAdapters)

        return RoomQuery.Room.Fragments(
          roomItem = roomItem
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: RoomQuery.Room.Fragments,
      ) {
        RoomItemImpl_ResponseAdapter.RoomItem.toJson(writer, customScalarAdapters,
            value.roomItem)
      }
    }
  }
}

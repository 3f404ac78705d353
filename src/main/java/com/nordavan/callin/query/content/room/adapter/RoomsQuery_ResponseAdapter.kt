/*
 * Converts the JSON response of the rooms query, a list of rooms, into RoomsQuery model objects
 * and back. Data reads "rooms" as an array, and each element passes through a buffered object
 * adapter. Each Room reads __typename, rewinds, and hands the same object to the RoomItem fragment
 * adapter. Writing mirrors this: each room gets __typename followed by the fragment's fields.
 */
package com.nordavan.callin.query.content.room.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.RoomItem
import com.nordavan.callin.fragment.RoomItemImpl_ResponseAdapter
import com.nordavan.callin.query.content.room.RoomsQuery

public object RoomsQuery_ResponseAdapter {
  /**
   * "The `Data` selections represent the fields that Apollo returns for the query `RoomsQuery`."
   */
  public object Data : Adapter<RoomsQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "rooms",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RoomsQuery.Data {
      var rooms_0: List<RoomsQuery.Room>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each list element is buffered by obj(true) separately. The rewind in Room.fromJson
          // therefore returns only to the start of that element, not to the start of the array.
          0 -> rooms_0 = Room.obj(true).list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A missing rooms key throws here, while an empty array yields a Data with no rooms.
      return RoomsQuery.Data(
        rooms = rooms_0!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RoomsQuery.Data,
    ) {
      writer.name("rooms")
      // The output is a JSON array with one object per room, in list order.
      Room.obj(true).list().toJson(writer, customScalarAdapters,
          value.rooms)
    }
  }

  public object Room : Adapter<RoomsQuery.Room> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RoomsQuery.Room {
      var __typename: String? = null

      // The loop stops at the first result outside RESPONSE_NAMES and stores nothing but
      // __typename.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Fragment fields are read again from the start of the buffered object
      reader.rewind()
      // Fragments rewinds once more before parsing, so RoomItem starts from the first field of
      // this room.
      val fragments = Fragments.fromJson(reader, customScalarAdapters)

      // A room without __typename throws here, which aborts parsing of the whole rooms list.
      return RoomsQuery.Room(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RoomsQuery.Room,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // RoomItem fields follow __typename inside the same room object rather than in a nested one.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<RoomsQuery.Room.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          RoomsQuery.Room.Fragments {
        reader.rewind()
        val roomItem: RoomItem =
            RoomItemImpl_ResponseAdapter.RoomItem.fromJson(reader, customScalarAdapters)

        return RoomsQuery.Room.Fragments(
          roomItem = roomItem
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: RoomsQuery.Room.Fragments,
      ) {
        // Serialization delegates entirely to the fragment adapter and adds no field names of its
        // own.
        RoomItemImpl_ResponseAdapter.RoomItem.toJson(writer, customScalarAdapters,
            value.roomItem)
      }
    }
  }
}

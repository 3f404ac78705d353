/*
 * Converts the JSON data of the addCanvasTextToRoom mutation into the generated Kotlin types and
 * back. Data reads the one top-level field and passes its object to AddCanvasTextToRoom through a
 * buffered object wrapper. That adapter reads __typename, rewinds the buffer and lets Fragments
 * parse the same fields again with the RoomItem fragment adapter; writing puts __typename and the
 * fragment fields into one object.
 */
package com.nordavan.callin.mutation.content.room.canvas.text.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.RoomItemImpl_ResponseAdapter
import com.nordavan.callin.mutation.content.room.canvas.text.AddCanvasTextToRoomMutation

object AddCanvasTextToRoomMutation_ResponseAdapter {

  /**
   * Reads names straight from the reader, so the caller must already have opened the data object.
   */
  object Data : Adapter<AddCanvasTextToRoomMutation.Data> {
    val RESPONSE_NAMES = listOf("addCanvasTextToRoom")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddCanvasTextToRoomMutation.Data {
      var _addCanvasTextToRoom: AddCanvasTextToRoomMutation.AddCanvasTextToRoom? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) makes the wrapper open and close the nested object and buffer it in memory,
          // which is what lets the rewind calls inside succeed.
          0 -> _addCanvasTextToRoom = AddCanvasTextToRoom.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws if the response had no addCanvasTextToRoom field, so the parse fails instead
      // of giving a Data with no item.
      return AddCanvasTextToRoomMutation.Data(
        addCanvasTextToRoom = _addCanvasTextToRoom!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddCanvasTextToRoomMutation.Data) {
      writer.name("addCanvasTextToRoom")
      AddCanvasTextToRoom.obj(true).toJson(writer, customScalarAdapters, value.addCanvasTextToRoom)
    }
  }

  object AddCanvasTextToRoom : Adapter<AddCanvasTextToRoomMutation.AddCanvasTextToRoom> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddCanvasTextToRoomMutation.AddCanvasTextToRoom {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only __typename is listed; the other fields of the object are read by the fragment
          // adapter after the rewind.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fragment fields live in the same object, so read it again from the start
      reader.rewind()
      val fragments_ = Fragments.fromJson(reader, customScalarAdapters)
      // A missing __typename throws here, after the fragment fields have already been read.
      val __typename_ = __typename!!
      return AddCanvasTextToRoomMutation.AddCanvasTextToRoom(
        __typename = __typename_,
        fragments = fragments_
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddCanvasTextToRoomMutation.AddCanvasTextToRoom) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before the fragment, because its fields belong to the same object,
      // right after __typename.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<AddCanvasTextToRoomMutation.AddCanvasTextToRoom.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddCanvasTextToRoomMutation.AddCanvasTextToRoom.Fragments {
        // Rewinding again means the fragment always starts from the first field, wherever the
        // caller left the reader.
        reader.rewind()
        val roomItem = RoomItemImpl_ResponseAdapter.RoomItem.fromJson(reader, customScalarAdapters)

        return AddCanvasTextToRoomMutation.AddCanvasTextToRoom.Fragments(
          roomItem = roomItem
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddCanvasTextToRoomMutation.AddCanvasTextToRoom.Fragments) {
        RoomItemImpl_ResponseAdapter.RoomItem.toJson(writer, customScalarAdapters, value.roomItem)
      }
    }
  }
}

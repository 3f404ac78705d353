/*
 * Translates the removeCanvasTextFromRoom mutation result between JSON and its generated types.
 * Data reads the one top-level field and passes the nested object, buffered by obj(true), to
 * RemoveCanvasTextFromRoom. That adapter reads __typename, rewinds, and has Fragments parse the
 * same object as a RoomItem, so both values come from one JSON object; toJson writes them back
 * into one object in the same order.
 */
package com.nordavan.callin.mutation.content.room.canvas.text.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.RoomItemImpl_ResponseAdapter
import com.nordavan.callin.mutation.content.room.canvas.text.RemoveCanvasTextFromRoomMutation

object RemoveCanvasTextFromRoomMutation_ResponseAdapter {

  /**
   * Works on names inside a data object that the caller has already opened, and writes without
   * opening one itself.
   */
  object Data : Adapter<RemoveCanvasTextFromRoomMutation.Data> {
    val RESPONSE_NAMES = listOf("removeCanvasTextFromRoom")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveCanvasTextFromRoomMutation.Data {
      var _removeCanvasTextFromRoom: RemoveCanvasTextFromRoomMutation.RemoveCanvasTextFromRoom? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) opens the nested object, reads it into a buffer and closes it afterwards;
          // without the buffer the later rewind calls would have nothing to go back to.
          0 -> _removeCanvasTextFromRoom = RemoveCanvasTextFromRoom.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! turns a missing removeCanvasTextFromRoom field into an exception, so Data always
      // holds a non-null result.
      return RemoveCanvasTextFromRoomMutation.Data(
        removeCanvasTextFromRoom = _removeCanvasTextFromRoom!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveCanvasTextFromRoomMutation.Data) {
      writer.name("removeCanvasTextFromRoom")
      RemoveCanvasTextFromRoom.obj(true).toJson(writer, customScalarAdapters, value.removeCanvasTextFromRoom)
    }
  }

  object RemoveCanvasTextFromRoom : Adapter<RemoveCanvasTextFromRoomMutation.RemoveCanvasTextFromRoom> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveCanvasTextFromRoomMutation.RemoveCanvasTextFromRoom {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only __typename is matched in this pass; the RoomItem fields are read in the second
          // pass after the rewind.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fragment fields live in the same object, so read it again from the start
      reader.rewind()
      val fragments_ = Fragments.fromJson(reader, customScalarAdapters)
      // This check runs after Fragments has parsed the object, so a missing __typename fails only
      // once the fragment read is done.
      val __typename_ = __typename!!
      return RemoveCanvasTextFromRoomMutation.RemoveCanvasTextFromRoom(
        __typename = __typename_,
        fragments = fragments_
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveCanvasTextFromRoomMutation.RemoveCanvasTextFromRoom) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The RoomItem fields follow __typename inside the same object, with no field name of their
      // own, which matches the single object that fromJson reads twice.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<RemoveCanvasTextFromRoomMutation.RemoveCanvasTextFromRoom.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveCanvasTextFromRoomMutation.RemoveCanvasTextFromRoom.Fragments {
        // Starts the fragment from the object's first field, whatever the caller read before.
        reader.rewind()
        val roomItem = RoomItemImpl_ResponseAdapter.RoomItem.fromJson(reader, customScalarAdapters)

        return RemoveCanvasTextFromRoomMutation.RemoveCanvasTextFromRoom.Fragments(
          roomItem = roomItem
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveCanvasTextFromRoomMutation.RemoveCanvasTextFromRoom.Fragments) {
        RoomItemImpl_ResponseAdapter.RoomItem.toJson(writer, customScalarAdapters, value.roomItem)
      }
    }
  }
}

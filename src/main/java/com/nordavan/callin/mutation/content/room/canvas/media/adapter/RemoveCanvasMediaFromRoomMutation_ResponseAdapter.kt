/*
 * Converts the removeCanvasMediaFromRoom mutation's JSON response to and from its Kotlin model.
 * Data reads the one top-level field through a buffered object adapter for
 * RemoveCanvasMediaFromRoom. That adapter collects __typename, rewinds the buffered object, and
 * hands the whole object to the RoomItem fragment adapter through Fragments. Writing puts the
 * field name, then __typename, then the RoomItem fields inside a single object.
 */
package com.nordavan.callin.mutation.content.room.canvas.media.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.RoomItemImpl_ResponseAdapter
import com.nordavan.callin.mutation.content.room.canvas.media.RemoveCanvasMediaFromRoomMutation

object RemoveCanvasMediaFromRoomMutation_ResponseAdapter {
  /**
   * Top-level adapter: fromJson fails at the !! with a NullPointerException if
   * removeCanvasMediaFromRoom never appeared.
   */
  object Data : Adapter<RemoveCanvasMediaFromRoomMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "removeCanvasMediaFromRoom"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RemoveCanvasMediaFromRoomMutation.Data {
      var removeCanvasMediaFromRoom: RemoveCanvasMediaFromRoomMutation.RemoveCanvasMediaFromRoom?
          = null
      while (true) {
        // Index 0 is the only listed name; any other selectName result stops the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffering through obj(true) is needed because the nested adapter rewinds the reader,
          // and that only works on a buffered object.
          0 -> removeCanvasMediaFromRoom = RemoveCanvasMediaFromRoom.obj(
              true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RemoveCanvasMediaFromRoomMutation.Data(
        removeCanvasMediaFromRoom = removeCanvasMediaFromRoom!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RemoveCanvasMediaFromRoomMutation.Data,
    ) {
      writer.name("removeCanvasMediaFromRoom")
      RemoveCanvasMediaFromRoom.obj(
          true).toJson(writer, customScalarAdapters, value.removeCanvasMediaFromRoom)
    }
  }

  /**
   * Reads __typename first, then reads the same object again from its start as a RoomItem
   * fragment.
   */
  object RemoveCanvasMediaFromRoom : Adapter<RemoveCanvasMediaFromRoomMutation.RemoveCanvasMediaFromRoom>
      {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RemoveCanvasMediaFromRoomMutation.RemoveCanvasMediaFromRoom {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // After the loop the reader sits past the fields, so without this rewind the fragment
      // adapter would find nothing left to read.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      // __typename!! requires the response object to carry __typename and throws otherwise.
      return RemoveCanvasMediaFromRoomMutation.RemoveCanvasMediaFromRoom(
            __typename = __typename!!,
            fragments = fragments
          )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RemoveCanvasMediaFromRoomMutation.RemoveCanvasMediaFromRoom,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The RoomItem fields are written into the object that already holds __typename, not under a
      // separate name.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments :
        Adapter<RemoveCanvasMediaFromRoomMutation.RemoveCanvasMediaFromRoom.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          RemoveCanvasMediaFromRoomMutation.RemoveCanvasMediaFromRoom.Fragments {
        // Resets to the object's first field, so RoomItem parsing does not depend on where the
        // caller left the reader.
        reader.rewind()
        val roomItem = RoomItemImpl_ResponseAdapter.RoomItem.fromJson(reader, customScalarAdapters)

        return RemoveCanvasMediaFromRoomMutation.RemoveCanvasMediaFromRoom.Fragments(
          roomItem = roomItem
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: RemoveCanvasMediaFromRoomMutation.RemoveCanvasMediaFromRoom.Fragments,
      ) {
        RoomItemImpl_ResponseAdapter.RoomItem.toJson(writer, customScalarAdapters, value.roomItem)
      }
    }
  }
}

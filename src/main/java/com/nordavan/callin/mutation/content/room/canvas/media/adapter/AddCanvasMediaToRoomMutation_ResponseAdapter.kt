/*
 * Converts the JSON result of the add-canvas-media-to-room mutation into its Kotlin model and
 * back. Data handles the top-level object and passes the nested field to AddCanvasMediaToRoom.
 * That adapter reads __typename and then reads the same object again as a room item fragment. The
 * second read rewinds the reader, which works because Data wraps the nested adapter with
 * obj(true), so the nested object is buffered first.
 */
package com.nordavan.callin.mutation.content.room.canvas.media.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.RoomItemImpl_ResponseAdapter
import com.nordavan.callin.mutation.content.room.canvas.media.AddCanvasMediaToRoomMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object AddCanvasMediaToRoomMutation_ResponseAdapter {

  /**
   * Add canvas media to a room
   */
  object AddCanvasMediaToRoom : com.apollographql.apollo3.api.Adapter<AddCanvasMediaToRoomMutation.AddCanvasMediaToRoom> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * The object is read in two passes. The first pass keeps only __typename, and any other
     * selectName result ends the loop. The reader is then rewound so the fragment adapter can read
     * every field from the start.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddCanvasMediaToRoomMutation.AddCanvasMediaToRoom {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      // The !! throws a NullPointerException if the response object had no __typename key.
      return AddCanvasMediaToRoomMutation.AddCanvasMediaToRoom(
          __typename = __typename!!,
          fragments = fragments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddCanvasMediaToRoomMutation.AddCanvasMediaToRoom) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // There is no beginObject or endObject here because the obj wrapper opens the object. The
      // fragment's fields are therefore written into the same object right after __typename,
      // matching how fromJson reads them.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : com.apollographql.apollo3.api.Adapter<AddCanvasMediaToRoomMutation.AddCanvasMediaToRoom.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddCanvasMediaToRoomMutation.AddCanvasMediaToRoom.Fragments {
        reader.rewind()
        val roomItem = RoomItemImpl_ResponseAdapter.RoomItem.fromJson(reader, customScalarAdapters)
        return AddCanvasMediaToRoomMutation.AddCanvasMediaToRoom.Fragments(
          roomItem = roomItem
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddCanvasMediaToRoomMutation.AddCanvasMediaToRoom.Fragments) {
        RoomItemImpl_ResponseAdapter.RoomItem.toJson(writer, customScalarAdapters, value.roomItem)
      }
    }
  }

  object Data : com.apollographql.apollo3.api.Adapter<AddCanvasMediaToRoomMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("addCanvasMediaToRoom")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddCanvasMediaToRoomMutation.Data {
      var addCanvasMediaToRoom: AddCanvasMediaToRoomMutation.AddCanvasMediaToRoom? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so the rewind inside AddCanvasMediaToRoom.fromJson
          // can replay it.
          0 -> addCanvasMediaToRoom = AddCanvasMediaToRoom.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without addCanvasMediaToRoom fails here with a NullPointerException instead of
      // producing a Data value.
      return AddCanvasMediaToRoomMutation.Data(
          addCanvasMediaToRoom = addCanvasMediaToRoom!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddCanvasMediaToRoomMutation.Data) {
      writer.name("addCanvasMediaToRoom")
      AddCanvasMediaToRoom.obj(true).toJson(writer, customScalarAdapters, value.addCanvasMediaToRoom)
    }
  }
}

/*
 * Converts the JSON data of the room-creation mutation to and from its model objects. Data reads
 * the createRoom field and hands that object to CreateRoom through a buffered object adapter.
 * CreateRoom reads __typename, rewinds the buffered object and lets Fragments rebuild the same
 * fields through the RoomItem adapter. Writing follows the same path, with the fragment fields
 * placed in the same object after __typename.
 */
package com.nordavan.callin.mutation.content.room.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.RoomItemImpl_ResponseAdapter
import com.nordavan.callin.mutation.content.room.CreateRoomMutation

object CreateRoomMutation_ResponseAdapter {
  object CreateRoom : Adapter<CreateRoomMutation.CreateRoom> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateRoomMutation.CreateRoom {
      // Stays null if the object has no __typename, and the !! below then throws
      // NullPointerException.
      var __typename: String? = null
      while (true) {
        // selectName gives the index of the current name in RESPONSE_NAMES, and any result other
        // than 0 ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the object again from its start for the fragment fields
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return CreateRoomMutation.CreateRoom(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateRoomMutation.CreateRoom
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields go into the same JSON object as __typename, and no nested object is opened
      // here.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<CreateRoomMutation.CreateRoom.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          CreateRoomMutation.CreateRoom.Fragments {
        // Rewinds again so the RoomItem adapter starts at the first field, whatever the caller has
        // already read; this needs the buffered reader that Data sets up with obj(true).
        reader.rewind()
        val roomItem = RoomItemImpl_ResponseAdapter.RoomItem.fromJson(reader, customScalarAdapters)
        return CreateRoomMutation.CreateRoom.Fragments(
          roomItem = roomItem
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: CreateRoomMutation.CreateRoom.Fragments
      ) {
        RoomItemImpl_ResponseAdapter.RoomItem.toJson(writer, customScalarAdapters, value.roomItem)
      }
    }

    /**
     * Index 0 here matches the 0 branch in fromJson, so reordering the list changes which branch a
     * name takes.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  object Data : Adapter<CreateRoomMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateRoomMutation.Data {
      var createRoom: CreateRoomMutation.CreateRoom? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) wraps CreateRoom in a buffered object adapter, which the rewind calls in
          // CreateRoom and Fragments need.
          0 -> createRoom = CreateRoom.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without createRoom makes the !! throw NullPointerException.
      return CreateRoomMutation.Data(
        createRoom = createRoom!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateRoomMutation.Data
    ) {
      writer.name("createRoom")
      CreateRoom.obj(true).toJson(writer, customScalarAdapters,
          value.createRoom)
    }

    val RESPONSE_NAMES: List<String> = listOf("createRoom")
  }
}

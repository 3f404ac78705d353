/*
 * Converts the JSON response of the join-request query to and from JoinRequestQuery objects. Data
 * reads the single joinRequest field and hands it to JoinRequest, which reads __typename and room,
 * then rewinds to the start of the same JSON object and reads it again through the JoinRequestItem
 * fragment adapter. Room works the same way with the RoomItem fragment. Each rewind depends on the
 * enclosing object being buffered, which the obj(true) wrappers provide. toJson writes fields in
 * the same order that fromJson reads them.
 */
package com.nordavan.callin.query.content.room.joinrequest.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.JoinRequestItemImpl_ResponseAdapter
import com.nordavan.callin.fragment.RoomItemImpl_ResponseAdapter
import com.nordavan.callin.query.content.room.joinrequest.JoinRequestQuery

object JoinRequestQuery_ResponseAdapter {
  object Data : Adapter<JoinRequestQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "joinRequest"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JoinRequestQuery.Data {
      var _joinRequest: JoinRequestQuery.JoinRequest? = null
      // Loops until selectName returns an index outside RESPONSE_NAMES, so a field's index in the
      // list is the branch that handles it.
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object, which lets the rewind() calls inside JoinRequest
          // read it a second time.
          0 -> _joinRequest = JoinRequest.obj(true).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If the response has no joinRequest field, the !! throws instead of building a Data with a
      // null value.
      return JoinRequestQuery.Data(
        joinRequest = _joinRequest!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JoinRequestQuery.Data,
    ) {
      writer.name("joinRequest")
      // The same buffered wrapper is used on write, so the output has the same nesting that was
      // read.
      JoinRequest.obj(true).toJson(writer, customScalarAdapters, value.joinRequest)
    }
  }

  object JoinRequest : Adapter<JoinRequestQuery.JoinRequest> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "room"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JoinRequestQuery.JoinRequest {
      var __typename: String? = null
      var _room: JoinRequestQuery.Room? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _room = Room.obj(true).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Goes back to the start of the joinRequest object so that the fragment adapter can read the
      // fields that this loop skipped.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return JoinRequestQuery.JoinRequest(
        __typename = __typename!!,
        room = _room!!,
        fragments = fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JoinRequestQuery.JoinRequest,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("room")
      Room.obj(true).toJson(writer, customScalarAdapters, value.room)
      // The fragment's fields go into the same JSON object as __typename and room, not into a
      // nested object.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Holds no state of its own: it reads the whole current object as a JoinRequestItem, so it has
     * to run after a rewind.
     */
    private object Fragments : Adapter<JoinRequestQuery.JoinRequest.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          JoinRequestQuery.JoinRequest.Fragments {
        reader.rewind()
        val joinRequestItem = JoinRequestItemImpl_ResponseAdapter.JoinRequestItem.fromJson(reader,
            customScalarAdapters)

        return JoinRequestQuery.JoinRequest.Fragments(
          joinRequestItem = joinRequestItem
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: JoinRequestQuery.JoinRequest.Fragments,
      ) {
        JoinRequestItemImpl_ResponseAdapter.JoinRequestItem.toJson(writer, customScalarAdapters,
            value.joinRequestItem)
      }
    }
  }

  object Room : Adapter<JoinRequestQuery.Room> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JoinRequestQuery.Room {
      var __typename: String? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // As in JoinRequest, the room object is read a second time, this time for the RoomItem
      // fragment fields.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return JoinRequestQuery.Room(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JoinRequestQuery.Room,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The RoomItem fields are appended after __typename in the same room object.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<JoinRequestQuery.Room.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          JoinRequestQuery.Room.Fragments {
        reader.rewind()
        val roomItem = RoomItemImpl_ResponseAdapter.RoomItem.fromJson(reader, customScalarAdapters)

        return JoinRequestQuery.Room.Fragments(
          roomItem = roomItem
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: JoinRequestQuery.Room.Fragments,
      ) {
        RoomItemImpl_ResponseAdapter.RoomItem.toJson(writer, customScalarAdapters, value.roomItem)
      }
    }
  }
}

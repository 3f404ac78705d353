/*
 * Converts the JSON data of the invite-link query to and from its model objects. Data reads
 * inviteLink with a plain object adapter and passes it to InviteLink, which reads an optional
 * session token and an optional room. The room is read through a buffered adapter because Room
 * first reads __typename and then rewinds, so Fragments can rebuild the same object as a RoomItem.
 * Writing walks the same chain and puts the room's fragment fields into the room object after
 * __typename.
 */
package com.nordavan.callin.mutation.content.room.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.RoomItemImpl_ResponseAdapter
import com.nordavan.callin.mutation.content.room.InviteLinkQuery

object InviteLinkQuery_ResponseAdapter {
  object Data : Adapter<InviteLinkQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        InviteLinkQuery.Data {
      var inviteLink: InviteLinkQuery.InviteLink? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // InviteLink never rewinds, so obj() without buffering is enough here, unlike the Room
          // adapter below.
          0 -> inviteLink = InviteLink.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // inviteLink is required, and if it is absent the !! throws NullPointerException.
      return InviteLinkQuery.Data(
        inviteLink = inviteLink!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: InviteLinkQuery.Data
    ) {
      writer.name("inviteLink")
      InviteLink.obj().toJson(writer, customScalarAdapters, value.inviteLink)
    }

    val RESPONSE_NAMES: List<String> = listOf("inviteLink")
  }

  object InviteLink : Adapter<InviteLinkQuery.InviteLink> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        InviteLinkQuery.InviteLink {
      // Both fields are optional, so absent names leave them null and the result is built without
      // any null check.
      var sessionToken: String? = null
      var room: InviteLinkQuery.Room? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> sessionToken = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() accepts a JSON null for room, and obj(true) buffers the object so Room and
          // Fragments can rewind to its start.
          1 -> room = Room.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return InviteLinkQuery.InviteLink(
        sessionToken = sessionToken,
        room = room
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: InviteLinkQuery.InviteLink
    ) {
      writer.name("sessionToken")
      // A null sessionToken is written as JSON null and is not left out.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sessionToken)
      writer.name("room")
      Room.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.room)
    }

    /**
     * The list order sets the branches in fromJson, with 0 for sessionToken and 1 for room.
     */
    val RESPONSE_NAMES: List<String> = listOf("sessionToken", "room")
  }

  object Room : Adapter<InviteLinkQuery.Room> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        InviteLinkQuery.Room {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the object again from its start for the fragment fields
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      // __typename!! throws NullPointerException when the room object lacks __typename.
      return InviteLinkQuery.Room(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: InviteLinkQuery.Room
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are written into the room object after __typename, and no further object
      // is opened.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<InviteLinkQuery.Room.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          InviteLinkQuery.Room.Fragments {
        // Rewinds again so RoomItem reads from the first field; this relies on the buffered reader
        // that Room.obj(true) provides.
        reader.rewind()
        val roomItem = RoomItemImpl_ResponseAdapter.RoomItem.fromJson(reader, customScalarAdapters)
        return InviteLinkQuery.Room.Fragments(
          roomItem = roomItem
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: InviteLinkQuery.Room.Fragments
      ) {
        RoomItemImpl_ResponseAdapter.RoomItem.toJson(writer, customScalarAdapters, value.roomItem)
      }
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}

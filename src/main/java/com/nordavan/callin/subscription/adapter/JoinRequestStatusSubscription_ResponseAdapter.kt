/*
 * Converts the JSON payload of the joinRequestStatus subscription to and from its Kotlin model.
 * Data reads the top-level field and passes its object to JoinRequestStatus. JoinRequestStatus
 * collects __typename and a nested room, then rewinds and reads the same object again through a
 * Fragments adapter built on the JoinRequestItem fragment. Room follows the same pattern one level
 * down and reads its object again as a RoomItem fragment. Each nested object goes through
 * obj(true), which buffers it so that each rewind before a fragment parse can go back over it.
 */
package com.nordavan.callin.subscription.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.JoinRequestItemImpl_ResponseAdapter
import com.nordavan.callin.fragment.RoomItemImpl_ResponseAdapter
import com.nordavan.callin.subscription.JoinRequestStatusSubscription

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "UNUSED_PARAMETER",
  "RedundantExplicitType",
  "LocalVariableName",
  "RedundantVisibilityModifier",
  "PropertyName",
  "RedundantNullableReturnType",
  "LiftReturnOrAssignment",
  "ObjectPropertyName"
)
public object JoinRequestStatusSubscription_ResponseAdapter {
  public object Data : Adapter<JoinRequestStatusSubscription.Data> {
    /**
     * selectName returns the list index, so "joinRequestStatus" comes back as 0, which the when
     * below maps to this field.
     */
    public val RESPONSE_NAMES: List<String> = listOf("joinRequestStatus")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JoinRequestStatusSubscription.Data {
      var _joinRequestStatus: JoinRequestStatusSubscription.JoinRequestStatus? = null

      // Ends when selectName no longer gives a listed index, once the object runs out of matching
      // keys.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _joinRequestStatus = JoinRequestStatus.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing joinRequestStatus throws at the !!, so no Data is built from an incomplete
      // response.
      return JoinRequestStatusSubscription.Data(
        joinRequestStatus = _joinRequestStatus!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JoinRequestStatusSubscription.Data,
    ) {
      writer.name("joinRequestStatus")
      JoinRequestStatus.obj(true).toJson(writer, customScalarAdapters, value.joinRequestStatus)
    }
  }

  public object JoinRequestStatus : Adapter<JoinRequestStatusSubscription.JoinRequestStatus> {
    /**
     * Indices 0 and 1 must match the when branches below. If the list is reordered without
     * changing the branches, each value would be read with the wrong adapter.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "room")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JoinRequestStatusSubscription.JoinRequestStatus {
      var __typename: String? = null
      var room: JoinRequestStatusSubscription.Room? = null

      // For example, with {"room": {...}, "__typename": "T"}, selectName yields 1, then 0, then a
      // non-listed result that breaks the loop, so key order does not matter.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Room is parsed through obj(true) so that its own rewind below runs on a buffered copy
          // of the room object.
          1 -> room = Room.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The loop has already used up this object, and the buffer from obj(true) lets the reader
      // return to its first key for the fragment parse.
      reader.rewind()
      val _fragments =
          Fragments.fromJson(reader, customScalarAdapters)

      // __typename and room are both required: if either is absent, a !! throws.
      return JoinRequestStatusSubscription.JoinRequestStatus(
        __typename = __typename!!,
        room = room!!,
        fragments = _fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JoinRequestStatusSubscription.JoinRequestStatus,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("room")
      // obj(true) opens and closes room's braces, and JoinRequestStatus's remaining fields follow
      // after it.
      Room.obj(true).toJson(writer, customScalarAdapters, value.room)

      // The JoinRequestItem fragment's fields are written into this same object with no name of
      // their own.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<JoinRequestStatusSubscription.JoinRequestStatus.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          JoinRequestStatusSubscription.JoinRequestStatus.Fragments {
        // Rewinds so the fragment parse begins at the object's start, wherever the reader was
        // left.
        reader.rewind()
        val joinRequestItem =
            JoinRequestItemImpl_ResponseAdapter.JoinRequestItem.fromJson(reader,
            customScalarAdapters)

        return JoinRequestStatusSubscription.JoinRequestStatus.Fragments(
          joinRequestItem = joinRequestItem
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: JoinRequestStatusSubscription.JoinRequestStatus.Fragments,
      ) {
        JoinRequestItemImpl_ResponseAdapter.JoinRequestItem.toJson(writer, customScalarAdapters,
            value.joinRequestItem)
      }
    }
  }

  public object Room : Adapter<JoinRequestStatusSubscription.Room> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JoinRequestStatusSubscription.Room {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // This is the same re-read as in JoinRequestStatus: the loop is at the end of room's object,
      // and the buffered reader from obj(true) can return to its start.
      reader.rewind()
      val _fragments =
          Fragments.fromJson(reader, customScalarAdapters)

      return JoinRequestStatusSubscription.Room(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JoinRequestStatusSubscription.Room,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<JoinRequestStatusSubscription.Room.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          JoinRequestStatusSubscription.Room.Fragments {
        // Room's fields are read a second time, now as the RoomItem fragment.
        reader.rewind()
        val roomItem = RoomItemImpl_ResponseAdapter.RoomItem.fromJson(reader, customScalarAdapters)

        return JoinRequestStatusSubscription.Room.Fragments(
          roomItem = roomItem
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: JoinRequestStatusSubscription.Room.Fragments,
      ) {
        // Writes RoomItem's fields inside the room object opened by obj(true).
        RoomItemImpl_ResponseAdapter.RoomItem.toJson(writer, customScalarAdapters, value.roomItem)
      }
    }
  }
}

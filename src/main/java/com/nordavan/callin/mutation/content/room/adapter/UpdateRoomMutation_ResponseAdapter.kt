/*
 * Converts the JSON response of the room-update mutation into UpdateRoomMutation model objects and
 * writes those objects back to JSON. Data reads the single updateRoom field and hands its object
 * to UpdateRoom. UpdateRoom reads scalar and enum fields with library and type adapters, and hands
 * the platforms, rumbleChannel and facebookPage objects to Platform, RumbleChannel and
 * FacebookPage. Each of those three reads __typename, rewinds the reader and passes the whole
 * object to a private Fragments adapter that delegates to a fragment adapter. Reading depends on
 * each RESPONSE_NAMES list, whose positions match the when branches, and writing emits fields in
 * that same order.
 */
@file:Suppress(
  "RemoveRedundantQualifierName",
  "UNUSED_VARIABLE",
  "UnusedVariable",
  "DEPRECATION",
  "DEPRECATED_IDENTIFIER",
  "REDUNDANT_PROJECTION",
  "RemoveExplicitTypeArguments"
)

package com.nordavan.callin.mutation.content.room.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.FacebookPageItemImpl_ResponseAdapter
import com.nordavan.callin.fragment.PlatformStreamItemImpl_ResponseAdapter
import com.nordavan.callin.fragment.RumbleChannelItemImpl_ResponseAdapter
import com.nordavan.callin.mutation.content.room.UpdateRoomMutation
import com.nordavan.callin.type.CanvasLayout
import com.nordavan.callin.type.StreamVisibilitySetting
import com.nordavan.callin.type.Visibility
import com.nordavan.callin.type.adapter.CanvasLayout_ResponseAdapter
import com.nordavan.callin.type.adapter.StreamVisibilitySetting_ResponseAdapter
import com.nordavan.callin.type.adapter.Visibility_ResponseAdapter

/**
 * Groups the adapters as nested singletons that hold only read-only name lists, so one instance
 * serves every parse and write.
 */
object UpdateRoomMutation_ResponseAdapter {
  object Data : Adapter<UpdateRoomMutation.Data> {
    /**
     * Collects the field into a local var while selectName matches a name from RESPONSE_NAMES. The
     * loop stops at the first result the when does not handle, and by then updateRoom must have
     * been seen.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateRoomMutation.Data {
      var _updateRoom: UpdateRoomMutation.UpdateRoom? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around UpdateRoom's field reads. It is
          // not buffered because UpdateRoom never rewinds.
          0 -> _updateRoom =
              UpdateRoom.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws a NullPointerException if no updateRoom value was read, so a response without it
      // fails here instead of yielding a half-built Data.
      return UpdateRoomMutation.Data(
        updateRoom = _updateRoom!!
      )
    }

    /**
     * Writes only the field name and its value and opens no object of its own, so the enclosing
     * object must already be open.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateRoomMutation.Data,
    ) {
      writer.name("updateRoom")
      UpdateRoom.obj().toJson(writer, customScalarAdapters,
          value.updateRoom)
    }

    /**
     * Index 0 of this list is the 0 branch in fromJson. Adding a name means adding a branch at the
     * matching position.
     */
    val RESPONSE_NAMES: List<String> = listOf("updateRoom")
  }

  object UpdateRoom : Adapter<UpdateRoomMutation.UpdateRoom> {
    /**
     * Reads one room object field by field. Every field starts as null, so after the loop a
     * still-null required field can be detected and rejected by !!. A key repeated in the JSON is
     * read twice, and the later value wins.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateRoomMutation.UpdateRoom {
      var _id: String? = null
      var _title: String? = null
      var _description: String? = null
      var _requiresApproval: Boolean? = null
      var _canvasLayout: CanvasLayout? = null
      var _thumbnail: String? = null
      var _placeholderVideo: String? = null
      var _streamVisibilitySetting: StreamVisibilitySetting? = null
      var _localsOnly: Boolean? = null
      var _rumbleVisibility: Visibility? = null
      var _platforms: List<UpdateRoomMutation.Platform>? = null
      var _participantSortOrder: List<String>? = null
      var _rumbleChannel: UpdateRoomMutation.RumbleChannel? = null
      var _facebookPage: UpdateRoomMutation.FacebookPage? = null
      while(true) {
        // selectName returns the position of the current key in RESPONSE_NAMES. For the key
        // "localsOnly" it returns 8, so the Boolean branch runs. The branch numbers must stay
        // aligned with that list.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _requiresApproval = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> _canvasLayout = CanvasLayout_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // thumbnail and placeholderVideo use the nullable string adapter, so a JSON null is
          // accepted for them. They also stay null when the key is absent.
          5 -> _thumbnail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _placeholderVideo = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)

          7 -> _streamVisibilitySetting =
              StreamVisibilitySetting_ResponseAdapter.fromJson(reader, customScalarAdapters)

          8 -> _localsOnly = BooleanAdapter.fromJson(reader, customScalarAdapters)
          9 -> _rumbleVisibility = Visibility_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each list element so that the rewind() inside Platform can read the
          // same object a second time for its fragment.
          10 -> _platforms =
              Platform.obj(true).list().fromJson(reader, customScalarAdapters)

          11 -> _participantSortOrder =
              StringAdapter.list().fromJson(reader, customScalarAdapters)

          // nullable() turns a JSON null into a Kotlin null before the buffered object adapter is
          // reached, so RumbleChannel is only called for a real object.
          12 -> _rumbleChannel =
              RumbleChannel.obj(true).nullable().fromJson(reader, customScalarAdapters)

          13 -> _facebookPage =
              FacebookPage.obj(true).nullable().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // The ten fields with !! are required, and any one left null throws NullPointerException.
      // The four nullable fields are passed through as read, or null when absent.
      return UpdateRoomMutation.UpdateRoom(
        id = _id!!,
        title = _title!!,
        description = _description!!,
        requiresApproval = _requiresApproval!!,
        canvasLayout = _canvasLayout!!,
        thumbnail = _thumbnail,
        placeholderVideo = _placeholderVideo,
        streamVisibilitySetting = _streamVisibilitySetting!!,
        localsOnly = _localsOnly!!,
        rumbleVisibility = _rumbleVisibility!!,
        platforms = _platforms!!,
        participantSortOrder = _participantSortOrder!!,
        rumbleChannel = _rumbleChannel,
        facebookPage = _facebookPage
      )
    }

    /**
     * Writes all fourteen fields in RESPONSE_NAMES order, nulls included. It uses the same
     * adapters as fromJson, so the output can be read back by this adapter.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateRoomMutation.UpdateRoom,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("requiresApproval")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.requiresApproval)
      writer.name("canvasLayout")
      CanvasLayout_ResponseAdapter.toJson(writer, customScalarAdapters, value.canvasLayout)
      writer.name("thumbnail")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("placeholderVideo")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.placeholderVideo)
      writer.name("streamVisibilitySetting")
      StreamVisibilitySetting_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.streamVisibilitySetting)
      writer.name("localsOnly")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.localsOnly)
      writer.name("rumbleVisibility")
      Visibility_ResponseAdapter.toJson(writer, customScalarAdapters, value.rumbleVisibility)
      writer.name("platforms")
      Platform.obj(true).list().toJson(writer, customScalarAdapters, value.platforms)
      writer.name("participantSortOrder")
      StringAdapter.list().toJson(writer, customScalarAdapters,
          value.participantSortOrder)
      writer.name("rumbleChannel")
      // When rumbleChannel is null, nullable() writes a JSON null in place of the object, and the
      // same holds for facebookPage below.
      RumbleChannel.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.rumbleChannel)
      writer.name("facebookPage")
      FacebookPage.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.facebookPage)
    }

    val RESPONSE_NAMES: List<String> = listOf("id", "title", "description",
        "requiresApproval", "canvasLayout", "thumbnail", "placeholderVideo",
        "streamVisibilitySetting", "localsOnly", "rumbleVisibility", "platforms",
        "participantSortOrder", "rumbleChannel", "facebookPage")
  }

  /**
   * Reads a platform entry whose content is split between __typename and the PlatformStreamItem
   * fragment. It needs a reader that can rewind, which the obj(true) wrapper in UpdateRoom
   * supplies.
   */
  object Platform : Adapter<UpdateRoomMutation.Platform> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateRoomMutation.Platform {
      var __typename: String? = null
      // This first pass captures only __typename. The fragment adapter reads the rest of the
      // object on the second pass.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns the reader to the start of the object so the fragment adapter sees every key,
      // including those the first pass moved past.
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)
      // __typename!! throws if the entry carried no __typename.
      return UpdateRoomMutation.Platform(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateRoomMutation.Platform,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes no field name of its own, so the fragment's fields land in the same JSON object
      // right after __typename.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Builds the fragment holder from the full platform object. Only Platform in this adapter
     * calls it, and only after a rewind.
     */
    private object Fragments : Adapter<UpdateRoomMutation.Platform.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          UpdateRoomMutation.Platform.Fragments {
        // Rewinds again so reading starts at the object's first key, wherever the caller left the
        // reader.
        reader.rewind()
        val platformStreamItem =
            PlatformStreamItemImpl_ResponseAdapter.PlatformStreamItem.fromJson(reader,
            customScalarAdapters)
        return UpdateRoomMutation.Platform.Fragments(
          platformStreamItem = platformStreamItem
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdateRoomMutation.Platform.Fragments,
      ) {
        PlatformStreamItemImpl_ResponseAdapter.PlatformStreamItem.toJson(writer,
            customScalarAdapters, value.platformStreamItem)
      }
    }
  }

  /**
   * Reads a channel object with the same two-pass pattern as Platform, using the RumbleChannelItem
   * fragment. In this adapter it is reached only through the nullable buffered wrapper, so a null
   * channel never arrives here.
   */
  object RumbleChannel : Adapter<UpdateRoomMutation.RumbleChannel> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateRoomMutation.RumbleChannel {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind the fragment adapter would start after the keys already consumed by
      // the __typename loop.
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)
      return UpdateRoomMutation.RumbleChannel(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateRoomMutation.RumbleChannel,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same open object after __typename, and no
      // nested object is created.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")

    private object Fragments : Adapter<UpdateRoomMutation.RumbleChannel.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          UpdateRoomMutation.RumbleChannel.Fragments {
        // Reading from the start lets the fragment adapter see __typename and every other key of
        // the channel object.
        reader.rewind()
        val rumbleChannelItem =
            RumbleChannelItemImpl_ResponseAdapter.RumbleChannelItem.fromJson(reader,
            customScalarAdapters)
        return UpdateRoomMutation.RumbleChannel.Fragments(
          rumbleChannelItem = rumbleChannelItem
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdateRoomMutation.RumbleChannel.Fragments,
      ) {
        RumbleChannelItemImpl_ResponseAdapter.RumbleChannelItem.toJson(writer,
            customScalarAdapters, value.rumbleChannelItem)
      }
    }
  }

  /**
   * Reads a page object with the same two-pass pattern as Platform, using the FacebookPageItem
   * fragment, and is likewise reached through a nullable buffered wrapper.
   */
  object FacebookPage : Adapter<UpdateRoomMutation.FacebookPage> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateRoomMutation.FacebookPage {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Moves back to the object's first key before the fragment read, which requires the buffered
      // reader supplied by obj(true).
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)
      return UpdateRoomMutation.FacebookPage(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateRoomMutation.FacebookPage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Appends the fragment's fields to the object that already holds __typename.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")

    private object Fragments : Adapter<UpdateRoomMutation.FacebookPage.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          UpdateRoomMutation.FacebookPage.Fragments {
        // Rewinds so the fragment adapter reads the whole page object from its first key.
        reader.rewind()
        val facebookPageItem =
            FacebookPageItemImpl_ResponseAdapter.FacebookPageItem.fromJson(reader,
            customScalarAdapters)
        return UpdateRoomMutation.FacebookPage.Fragments(
          facebookPageItem = facebookPageItem
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdateRoomMutation.FacebookPage.Fragments,
      ) {
        // Writes the fragment's fields directly into the open FacebookPage object.
        FacebookPageItemImpl_ResponseAdapter.FacebookPageItem.toJson(writer,
            customScalarAdapters, value.facebookPageItem)
      }
    }
  }
}

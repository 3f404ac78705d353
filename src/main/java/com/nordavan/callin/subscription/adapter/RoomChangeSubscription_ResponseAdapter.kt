/*
 * Converts one room-change subscription payload between JSON and the RoomChangeSubscription model
 * classes, in both directions. Data reads the single "roomChange" object and hands it to
 * RoomChange, which fills fifteen fields from scalar, enum, list and nested-object adapters. Each
 * nested object adapter (Canvas, Platform, Stream, RumbleChannel, FacebookPage) first reads
 * "__typename", then rewinds the reader and passes the whole object to a private Fragments adapter
 * that calls a fragment adapter from another package. Every field adapter relies on the reader
 * being positioned inside an object opened by the obj() wrapper around it, and on the same adapter
 * writing the braces on output.
 */
package com.nordavan.callin.subscription.adapter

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
import com.nordavan.callin.fragment.CanvasItemImpl_ResponseAdapter
import com.nordavan.callin.fragment.FacebookPageItemImpl_ResponseAdapter
import com.nordavan.callin.fragment.PlatformStreamItemImpl_ResponseAdapter
import com.nordavan.callin.fragment.RumbleChannelItemImpl_ResponseAdapter
import com.nordavan.callin.fragment.StreamItemImpl_ResponseAdapter
import com.nordavan.callin.subscription.RoomChangeSubscription
import com.nordavan.callin.type.CanvasLayout
import com.nordavan.callin.type.StreamVisibilitySetting
import com.nordavan.callin.type.Visibility
import com.nordavan.callin.type.adapter.CanvasLayout_ResponseAdapter
import com.nordavan.callin.type.adapter.StreamVisibilitySetting_ResponseAdapter
import com.nordavan.callin.type.adapter.Visibility_ResponseAdapter

/**
 * Groups the adapters for the subscription's response tree; the nested objects are stateless
 * singletons, so the same instance can be reused across every payload and thread that shares it.
 */
object RoomChangeSubscription_ResponseAdapter {
  object Data : Adapter<RoomChangeSubscription.Data> {
    /**
     * The position of each name in this list is the number matched in the when below, so
     * reordering the list would route values to the wrong field.
     */
    val RESPONSE_NAMES: List<String> = listOf("roomChange")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RoomChangeSubscription.Data {
      var _roomChange: RoomChangeSubscription.RoomChange? = null
      // Loops until selectName returns a number that matches no branch, which the else branch
      // turns into the end of the loop; a key that appears twice simply overwrites the earlier
      // value.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Uses obj() without buffering because RoomChange never rewinds; only the adapters
          // beneath it need to read their object twice.
          0 -> _roomChange = RoomChange.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws a NullPointerException when the payload had no "roomChange" key, so a
      // missing object fails the whole parse rather than yielding a partial Data.
      return RoomChangeSubscription.Data(
          roomChange = _roomChange!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RoomChangeSubscription.Data
    ) {
      // No beginObject or endObject here: the obj() wrapper that called this adapter writes the
      // braces, and this method only supplies the name and value pairs.
      writer.name("roomChange")
      RoomChange.obj().toJson(writer, customScalarAdapters, value.roomChange)
    }
  }

  object RoomChange : Adapter<RoomChangeSubscription.RoomChange> {
    /**
     * Fifteen names, matched by the branches 0 through 14 in fromJson; a new field needs both a
     * list entry and a branch at the same index.
     */
    val RESPONSE_NAMES: List<String> = listOf("canvasLayout", "description", "thumbnail",
        "requiresApproval", "title", "participantSortOrder", "streamVisibilitySetting", "deleted",
        "localsOnly", "rumbleVisibility", "platforms", "stream", "canvas", "rumbleChannel",
        "facebookPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RoomChangeSubscription.RoomChange {
      // Every local starts as null so that, after the loop, a null means the key was absent from
      // the payload or, for the nullable adapters, came as JSON null.
      var _canvasLayout: CanvasLayout? = null
      var _description: String? = null
      var _thumbnail: String? = null
      var _requiresApproval: Boolean? = null
      var _title: String? = null
      var _participantSortOrder: List<String>? = null
      var _streamVisibilitySetting: StreamVisibilitySetting? = null
      var _deleted: Boolean? = null
      var _localsOnly: Boolean? = null
      var _rumbleVisibility: Visibility? = null
      var _platforms: List<RoomChangeSubscription.Platform>? = null
      var _stream: RoomChangeSubscription.Stream? = null
      var _canvas: RoomChangeSubscription.Canvas? = null
      var _rumbleChannel: RoomChangeSubscription.RumbleChannel? = null
      var _facebookPage: RoomChangeSubscription.FacebookPage? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _canvasLayout = CanvasLayout_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter accepts a JSON null here, unlike StringAdapter in branches 1 and
          // 4, which is why thumbnail is not forced with !! below.
          2 -> _thumbnail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _requiresApproval = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _participantSortOrder =
              StringAdapter.list().fromJson(reader, customScalarAdapters)
          6 -> _streamVisibilitySetting =
              StreamVisibilitySetting_ResponseAdapter.fromJson(reader, customScalarAdapters)
          7 -> _deleted = BooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> _localsOnly = BooleanAdapter.fromJson(reader, customScalarAdapters)
          9 -> _rumbleVisibility =
              Visibility_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) makes each list element readable twice, which the rewind inside
          // Platform.fromJson depends on; the list adapter applies this wrapper to every element
          // in turn.
          10 -> _platforms = Platform.obj(true).list().fromJson(reader,
              customScalarAdapters)
          // nullable() yields null for a JSON null and only otherwise calls the buffered Stream
          // adapter, so a null "stream" never reaches the rewind step.
          11 -> _stream = Stream.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          // Canvas has no nullable() wrapper, so a JSON null here fails inside the adapter, and a
          // missing key fails at the !! below.
          12 -> _canvas = Canvas.obj(true).fromJson(reader, customScalarAdapters)
          13 -> _rumbleChannel = RumbleChannel.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          14 -> _facebookPage = FacebookPage.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Eleven fields use !!, so a payload missing, say, "localsOnly" throws at construction;
      // thumbnail, stream, rumbleChannel and facebookPage pass through as null when absent or
      // null.
      return RoomChangeSubscription.RoomChange(
          canvasLayout = _canvasLayout!!,
          description = _description!!,
          thumbnail = _thumbnail,
          requiresApproval = _requiresApproval!!,
          title = _title!!,
          participantSortOrder = _participantSortOrder!!,
          streamVisibilitySetting = _streamVisibilitySetting!!,
          deleted = _deleted!!,
          localsOnly = _localsOnly!!,
          rumbleVisibility = _rumbleVisibility!!,
          platforms = _platforms!!,
          stream = _stream,
          canvas = _canvas!!,
          rumbleChannel = _rumbleChannel,
          facebookPage = _facebookPage
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RoomChangeSubscription.RoomChange
    ) {
      // Fields are written in the same order as RESPONSE_NAMES, and each name call must come right
      // before its value or the writer would pair them wrongly.
      writer.name("canvasLayout")
      CanvasLayout_ResponseAdapter.toJson(writer, customScalarAdapters, value.canvasLayout)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("thumbnail")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("requiresApproval")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.requiresApproval)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("participantSortOrder")
      StringAdapter.list().toJson(writer, customScalarAdapters,
          value.participantSortOrder)
      writer.name("streamVisibilitySetting")
      StreamVisibilitySetting_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.streamVisibilitySetting)
      writer.name("deleted")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.deleted)
      writer.name("localsOnly")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.localsOnly)
      writer.name("rumbleVisibility")
      Visibility_ResponseAdapter.toJson(writer, customScalarAdapters, value.rumbleVisibility)
      writer.name("platforms")
      // Written with the same obj(true).list() chain as in fromJson, so serialisation and parsing
      // of platforms stay symmetric.
      Platform.obj(true).list().toJson(writer, customScalarAdapters,
          value.platforms)
      writer.name("stream")
      Stream.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.stream)
      writer.name("canvas")
      Canvas.obj(true).toJson(writer, customScalarAdapters, value.canvas)
      writer.name("rumbleChannel")
      RumbleChannel.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.rumbleChannel)
      writer.name("facebookPage")
      FacebookPage.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.facebookPage)
    }
  }

  /**
   * Reads a canvas object in two passes: one for "__typename", then a second from the start of the
   * same object for the fragment fields.
   */
  object Canvas : Adapter<RoomChangeSubscription.Canvas> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RoomChangeSubscription.Canvas {
      var _typename: String? = null
      while(true) {
        // Only "__typename" is listed, so the loop stops at the first key that is not it.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns the reader to the start of the object so the fragment adapter can see every key,
      // including those the loop stepped past; this works only because RoomChange wrapped Canvas
      // with obj(true).
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)
      // __typename is required; an object without it throws at !! even if the fragment fields
      // parsed.
      return RoomChangeSubscription.Canvas(
          __typename = _typename!!,
          fragments = _fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RoomChangeSubscription.Canvas
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragments writes no name of its own, so the fragment's fields land in the same JSON object
      // directly after "__typename" instead of under a nested key.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Private because it is only correct when called at the start of an object that Canvas has
     * already rewound.
     */
    private object Fragments : Adapter<RoomChangeSubscription.Canvas.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          RoomChangeSubscription.Canvas.Fragments {
        // Rewinds again so the fragment adapter starts at the object's first key regardless of
        // where the caller left the reader.
        reader.rewind()
        val _canvasItem = CanvasItemImpl_ResponseAdapter.CanvasItem.fromJson(reader,
            customScalarAdapters)
        return RoomChangeSubscription.Canvas.Fragments(
            canvasItem = _canvasItem
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: RoomChangeSubscription.Canvas.Fragments
      ) {
        CanvasItemImpl_ResponseAdapter.CanvasItem.toJson(writer, customScalarAdapters,
            value.canvasItem)
      }
    }
  }

  /**
   * Follows the same two-pass pattern as Canvas, for each element of the platforms list.
   */
  object Platform : Adapter<RoomChangeSubscription.Platform> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RoomChangeSubscription.Platform {
      var _typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Depends on the obj(true) buffering applied per element in RoomChange; without it the
      // reader could not return to the element's start.
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)
      return RoomChangeSubscription.Platform(
          __typename = _typename!!,
          fragments = _fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RoomChangeSubscription.Platform
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Appends the fragment's fields to the same object as "__typename", mirroring how fromJson
      // read them from one object.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<RoomChangeSubscription.Platform.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          RoomChangeSubscription.Platform.Fragments {
        reader.rewind()
        // PlatformStreamItem receives the full object, so it also reads "__typename" again if it
        // lists that key.
        val _platformStreamItem = PlatformStreamItemImpl_ResponseAdapter.PlatformStreamItem.fromJson(reader,
            customScalarAdapters)
        return RoomChangeSubscription.Platform.Fragments(
            platformStreamItem = _platformStreamItem
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: RoomChangeSubscription.Platform.Fragments
      ) {
        PlatformStreamItemImpl_ResponseAdapter.PlatformStreamItem.toJson(writer,
            customScalarAdapters, value.platformStreamItem)
      }
    }
  }

  /**
   * Same two-pass pattern as Canvas; only reached for a non-null "stream" because RoomChange wraps
   * it in nullable().
   */
  object Stream : Adapter<RoomChangeSubscription.Stream> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RoomChangeSubscription.Stream {
      var _typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Resets to the object's start so StreamItem reads all fields, not only those after
      // "__typename".
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)
      return RoomChangeSubscription.Stream(
          __typename = _typename!!,
          fragments = _fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RoomChangeSubscription.Stream
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment fields flat into the stream object, keeping the output shape the same
      // as the input shape.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<RoomChangeSubscription.Stream.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          RoomChangeSubscription.Stream.Fragments {
        // This rewind repeats the one in Stream.fromJson, so the fragment read also starts cleanly
        // when Fragments is called right after another adapter has read part of the object.
        reader.rewind()
        val _streamItem = StreamItemImpl_ResponseAdapter.StreamItem.fromJson(reader,
            customScalarAdapters)
        return RoomChangeSubscription.Stream.Fragments(
            streamItem = _streamItem
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: RoomChangeSubscription.Stream.Fragments
      ) {
        StreamItemImpl_ResponseAdapter.StreamItem.toJson(writer, customScalarAdapters,
            value.streamItem)
      }
    }
  }

  /**
   * Two-pass reader for the optional rumbleChannel object; RoomChange supplies null directly for a
   * JSON null without calling this adapter.
   */
  object RumbleChannel : Adapter<RoomChangeSubscription.RumbleChannel> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RoomChangeSubscription.RumbleChannel {
      var _typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind needs the obj(true) buffering applied in RoomChange, same as for the other nested
      // objects.
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)
      return RoomChangeSubscription.RumbleChannel(
          __typename = _typename!!,
          fragments = _fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RoomChangeSubscription.RumbleChannel
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<RoomChangeSubscription.RumbleChannel.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          RoomChangeSubscription.RumbleChannel.Fragments {
        reader.rewind()
        // The fragment adapter reads from the object's first key, so keys it does not list are
        // stepped past inside its own loop.
        val _rumbleChannelItem =
            RumbleChannelItemImpl_ResponseAdapter.RumbleChannelItem.fromJson(reader,
            customScalarAdapters)
        return RoomChangeSubscription.RumbleChannel.Fragments(
            rumbleChannelItem = _rumbleChannelItem
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: RoomChangeSubscription.RumbleChannel.Fragments
      ) {
        RumbleChannelItemImpl_ResponseAdapter.RumbleChannelItem.toJson(writer, customScalarAdapters,
            value.rumbleChannelItem)
      }
    }
  }

  /**
   * Two-pass reader for the optional facebookPage object, built the same way as RumbleChannel.
   */
  object FacebookPage : Adapter<RoomChangeSubscription.FacebookPage> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RoomChangeSubscription.FacebookPage {
      var _typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind the fragment adapter would start after "__typename" and could miss
      // keys that appeared before it.
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)
      return RoomChangeSubscription.FacebookPage(
          __typename = _typename!!,
          fragments = _fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RoomChangeSubscription.FacebookPage
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // As in the other object adapters, the fragment adds its fields to the same object after
      // "__typename".
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<RoomChangeSubscription.FacebookPage.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          RoomChangeSubscription.FacebookPage.Fragments {
        // Starts the fragment read at the top of the buffered object, matching the other Fragments
        // adapters.
        reader.rewind()
        val _facebookPageItem = FacebookPageItemImpl_ResponseAdapter.FacebookPageItem.fromJson(reader,
            customScalarAdapters)
        return RoomChangeSubscription.FacebookPage.Fragments(
            facebookPageItem = _facebookPageItem
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: RoomChangeSubscription.FacebookPage.Fragments
      ) {
        // Writes only the fragment's fields; the enclosing obj() wrapper has already opened the
        // object and closes it after this returns.
        FacebookPageItemImpl_ResponseAdapter.FacebookPageItem.toJson(writer, customScalarAdapters,
            value.facebookPageItem)
      }
    }
  }
}

/*
 * Converts the RoomItem fragment model to and from GraphQL response JSON, with one Adapter object
 * for each nested selection. RoomItem.fromJson walks the object's keys through selectName and
 * hands each value to the matching child adapter, then builds the model, with !! enforcing the
 * required fields; toJson writes the same keys back in a fixed order. Child objects that embed
 * another fragment read only their __typename, rewind the reader and pass the whole object to a
 * separate ItemImpl_ResponseAdapter. Those rewinds depend on the reader holding a buffered copy of
 * the object, and every use in this file wraps such children in obj(true) to provide it.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.type.CanvasLayout
import com.nordavan.callin.type.StreamVisibilitySetting
import com.nordavan.callin.type.Visibility
import com.nordavan.callin.type.adapter.CanvasLayout_ResponseAdapter
import com.nordavan.callin.type.adapter.StreamVisibilitySetting_ResponseAdapter
import com.nordavan.callin.type.adapter.Visibility_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RedundantExplicitType", "RedundantVisibilityModifier", "UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY", "USELESS_CAST")
/**
 * Holds only singleton adapters whose one field is an immutable name list, so the same instances
 * can serve any number of parses; the nested objects refer to each other by name, as RoomItem does
 * with Access, User and Canvas.
 */
public object RoomItemImpl_ResponseAdapter {
  /**
   * Reads and writes the access block and its two required strings; RoomItem wraps it in
   * obj().nullable(), so a JSON null gives a null Access without this adapter being called.
   */
  public object Access : Adapter<com.nordavan.callin.fragment.RoomItem.Access> {
    /**
     * A name's position in this list is the index selectName returns, so livekitToken goes to
     * branch 0 and livekitUrl to branch 1; reordering the list without the when branches would
     * swap the two fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("livekitToken", "livekitUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.nordavan.callin.fragment.RoomItem.Access {
      var livekitToken: String? = null
      var livekitUrl: String? = null
      // Reads keys until selectName returns an index outside the listed ones, which hits the else
      // branch; a repeated key is read again and its later value overwrites the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> livekitToken = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> livekitUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both strings are required: if either key never appeared, !! throws NullPointerException
      // here instead of building a partial Access.
      return com.nordavan.callin.fragment.RoomItem.Access(
        livekitToken = livekitToken!!,
        livekitUrl = livekitUrl!!
      )
    }

    /**
     * Writes only the two name/value pairs; beginObject and endObject come from the obj() wrapper
     * the caller applies.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.nordavan.callin.fragment.RoomItem.Access) {
      writer.name("livekitToken")
      StringAdapter.toJson(writer, customScalarAdapters, value.livekitToken)

      writer.name("livekitUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.livekitUrl)
    }
  }

  /**
   * Holds one required Boolean; like Access it never rewinds, so RoomItem reads it through plain
   * obj() with no buffering.
   */
  public object CallerQueue : Adapter<com.nordavan.callin.fragment.RoomItem.CallerQueue> {
    public val RESPONSE_NAMES: List<String> = listOf("isOpen")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.nordavan.callin.fragment.RoomItem.CallerQueue {
      var isOpen: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isOpen = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only a missing key fails here; a false value is kept, since !! rejects null and nothing
      // else.
      return com.nordavan.callin.fragment.RoomItem.CallerQueue(
        isOpen = isOpen!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.nordavan.callin.fragment.RoomItem.CallerQueue) {
      writer.name("isOpen")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isOpen)
    }
  }

  /**
   * Keeps __typename itself and hands the rest of the object to the CanvasItem fragment adapter
   * through the nested Fragments object.
   */
  public object Canvas : Adapter<com.nordavan.callin.fragment.RoomItem.Canvas> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.nordavan.callin.fragment.RoomItem.Canvas {
      var __typename: String? = null
      // Only __typename is matched; every other key is left for the fragment adapter, which reads
      // it after the rewind below.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // rewind() takes the reader back to the start of the current object so the fragment adapter
      // can parse all of its keys, __typename included; this needs the buffered reader that
      // RoomItem supplies through Canvas.obj(true).
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)

      return com.nordavan.callin.fragment.RoomItem.Canvas(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    /**
     * Writes __typename and then lets the fragment adapter add its own fields to the same open
     * object, with no name in between, so those fields sit flat beside __typename instead of in a
     * nested object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.nordavan.callin.fragment.RoomItem.Canvas
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Private because it assumes a reader that can rewind, and only Canvas.fromJson and
     * Canvas.toJson call it.
     */
    private object Fragments : Adapter<com.nordavan.callin.fragment.RoomItem.Canvas.Fragments> {
      override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
      ): com.nordavan.callin.fragment.RoomItem.Canvas.Fragments {
        // Rewinds again, so the fragment parse starts at the object's first key wherever the
        // reader stood on entry.
        reader.rewind()
        val canvasItem = CanvasItemImpl_ResponseAdapter.CanvasItem.fromJson(reader,
            customScalarAdapters)

        return com.nordavan.callin.fragment.RoomItem.Canvas.Fragments(
          canvasItem = canvasItem
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.nordavan.callin.fragment.RoomItem.Canvas.Fragments
      ) {
        // Writes straight into the caller's open object; no writer.name call comes before it.
        CanvasItemImpl_ResponseAdapter.CanvasItem.toJson(writer, customScalarAdapters,
            value.canvasItem)
      }
    }
  }

  /**
   * Follows the same typename-then-rewind pattern as Canvas and hands off to the FacebookPageItem
   * fragment; RoomItem reads it with obj(true).nullable(), so a JSON null skips this adapter and
   * its rewind.
   */
  public object FacebookPage : Adapter<com.nordavan.callin.fragment.RoomItem.FacebookPage> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.nordavan.callin.fragment.RoomItem.FacebookPage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without this rewind the reader would be left at the end of the object, and the fragment
      // adapter would find no keys to read.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)

      return com.nordavan.callin.fragment.RoomItem.FacebookPage(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.nordavan.callin.fragment.RoomItem.FacebookPage
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<com.nordavan.callin.fragment.RoomItem.FacebookPage.Fragments> {
      override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
      ): com.nordavan.callin.fragment.RoomItem.FacebookPage.Fragments {
        // The delegate parses the same buffered object, so its result and the __typename above
        // come from a single JSON object.
        reader.rewind()
        val facebookPageItem = FacebookPageItemImpl_ResponseAdapter.FacebookPageItem.fromJson(reader,
            customScalarAdapters)

        return com.nordavan.callin.fragment.RoomItem.FacebookPage.Fragments(
          facebookPageItem = facebookPageItem
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.nordavan.callin.fragment.RoomItem.FacebookPage.Fragments
      ) {
        // The FacebookPageItem fields are written into the object that toJson above already opened
        // and named.
        FacebookPageItemImpl_ResponseAdapter.FacebookPageItem.toJson(writer, customScalarAdapters,
            value.facebookPageItem)
      }
    }
  }

  /**
   * One element of the joinRequests list; JoinRequests passes each element through
   * JoinRequest.obj(true), so each element is buffered on its own and can be rewound.
   */
  public object JoinRequest : Adapter<com.nordavan.callin.fragment.RoomItem.JoinRequest> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.nordavan.callin.fragment.RoomItem.JoinRequest {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Returns the reader to the element's first key before the JoinRequestItem fragment reads
      // it.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)

      return com.nordavan.callin.fragment.RoomItem.JoinRequest(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.nordavan.callin.fragment.RoomItem.JoinRequest
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<com.nordavan.callin.fragment.RoomItem.JoinRequest.Fragments> {
      override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
      ): com.nordavan.callin.fragment.RoomItem.JoinRequest.Fragments {
        // Repeating the rewind keeps this adapter correct even though the typename loop in the
        // caller has already gone through the element's keys.
        reader.rewind()
        val joinRequestItem = JoinRequestItemImpl_ResponseAdapter.JoinRequestItem.fromJson(reader,
            customScalarAdapters)

        return com.nordavan.callin.fragment.RoomItem.JoinRequest.Fragments(
          joinRequestItem = joinRequestItem
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.nordavan.callin.fragment.RoomItem.JoinRequest.Fragments
      ) {
        JoinRequestItemImpl_ResponseAdapter.JoinRequestItem.toJson(writer, customScalarAdapters,
            value.joinRequestItem)
      }
    }
  }

  /**
   * Unlike its neighbours this wrapper embeds no fragment: it reads __typename and a required list
   * and never rewinds, which is why RoomItem reads it with plain obj().
   */
  public object JoinRequests : Adapter<com.nordavan.callin.fragment.RoomItem.JoinRequests> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "joinRequests")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.nordavan.callin.fragment.RoomItem.JoinRequests {
      var __typename: String? = null
      var joinRequests: List<com.nordavan.callin.fragment.RoomItem.JoinRequest>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each list element passes through obj(true), which buffers it before JoinRequest
          // rewinds it; an empty JSON array gives an empty list, while a missing key leaves null
          // and fails at the !! below.
          1 ->
              joinRequests =
                  JoinRequest.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.nordavan.callin.fragment.RoomItem.JoinRequests(
        __typename = __typename!!,
        joinRequests = joinRequests!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.nordavan.callin.fragment.RoomItem.JoinRequests
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("joinRequests")
      // Uses the same obj(true).list() chain as reading, so each join request is written as a
      // separate object in the array.
      JoinRequest.obj(true).list().toJson(writer, customScalarAdapters,
          value.joinRequests)
    }
  }

  /**
   * Wraps one entry of the platforms list; the PlatformStreamItem fragment adapter does the real
   * parsing after the rewind.
   */
  public object Platform : Adapter<com.nordavan.callin.fragment.RoomItem.Platform> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.nordavan.callin.fragment.RoomItem.Platform {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinds the buffered list element so the fragment adapter reads it from its first key.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)

      return com.nordavan.callin.fragment.RoomItem.Platform(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.nordavan.callin.fragment.RoomItem.Platform
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<com.nordavan.callin.fragment.RoomItem.Platform.Fragments> {
      override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
      ): com.nordavan.callin.fragment.RoomItem.Platform.Fragments {
        // The reader is rewound once more here, as in the other Fragments objects, so the parse
        // does not rely on where Platform.fromJson left it.
        reader.rewind()
        val platformStreamItem =
            PlatformStreamItemImpl_ResponseAdapter.PlatformStreamItem.fromJson(reader,
            customScalarAdapters)

        return com.nordavan.callin.fragment.RoomItem.Platform.Fragments(
          platformStreamItem = platformStreamItem
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.nordavan.callin.fragment.RoomItem.Platform.Fragments
      ) {
        // Adds the PlatformStreamItem fields to the element object that Platform.toJson has open.
        PlatformStreamItemImpl_ResponseAdapter.PlatformStreamItem.toJson(writer,
            customScalarAdapters, value.platformStreamItem)
      }
    }
  }

  /**
   * Top-level adapter for the fragment: one when branch for each RESPONSE_NAMES entry, then a
   * constructor call whose !! marks decide which fields are required.
   */
  public object RoomItem : Adapter<com.nordavan.callin.fragment.RoomItem> {
    /**
     * Positions matter: scheduledAt is the fifth name, so selectName returns 4 and branch 4 reads
     * it with LongAdapter.nullable(); adding a name early in the list without renumbering every
     * later branch would send values to the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("access", "id", "requiresApproval", "title",
        "scheduledAt", "rumbleStreamKeyExpiresAt", "queueLink", "isPremiere", "localsOnly",
        "rumbleVisibility", "callerQueue", "user", "joinRequests", "joinRequestsCount", "thumbnail",
        "placeholderVideo", "link", "platforms", "description", "canvasLayout",
        "participantSortOrder", "streamVisibilitySetting", "stream", "canvas", "rumbleChannel",
        "facebookPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.nordavan.callin.fragment.RoomItem {
      // Every local starts as null, so after the loop a null means either the key was absent or,
      // for nullable fields, the JSON value was null; only the !! fields below treat that as an
      // error.
      var access: com.nordavan.callin.fragment.RoomItem.Access? = null
      var id: String? = null
      var requiresApproval: Boolean? = null
      var title: String? = null
      var scheduledAt: Long? = null
      var rumbleStreamKeyExpiresAt: Long? = null
      var queueLink: String? = null
      var isPremiere: Boolean? = null
      var localsOnly: Boolean? = null
      var rumbleVisibility: Visibility? = null
      var callerQueue: com.nordavan.callin.fragment.RoomItem.CallerQueue? = null
      var user: com.nordavan.callin.fragment.RoomItem.User? = null
      var joinRequests: com.nordavan.callin.fragment.RoomItem.JoinRequests? = null
      var joinRequestsCount: Int? = null
      var thumbnail: String? = null
      var placeholderVideo: String? = null
      var link: String? = null
      var platforms: List<com.nordavan.callin.fragment.RoomItem.Platform>? = null
      var description: String? = null
      var canvasLayout: CanvasLayout? = null
      var participantSortOrder: List<String>? = null
      var streamVisibilitySetting: StreamVisibilitySetting? = null
      var stream: com.nordavan.callin.fragment.RoomItem.Stream? = null
      var canvas: com.nordavan.callin.fragment.RoomItem.Canvas? = null
      var rumbleChannel: com.nordavan.callin.fragment.RoomItem.RumbleChannel? = null
      var facebookPage: com.nordavan.callin.fragment.RoomItem.FacebookPage? = null
      // Keys may come in any order because each branch picks its field by index, not by position
      // in the JSON; a duplicate key overwrites the value read first.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj().nullable() lets access be JSON null, and the object is read without buffering
          // because Access never rewinds.
          0 -> access = Access.obj().nullable().fromJson(reader,
              customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> requiresApproval = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // scheduledAt and rumbleStreamKeyExpiresAt accept null and are read as Long, so values
          // past the Int range still fit, unlike joinRequestsCount, which uses IntAdapter.
          4 -> scheduledAt = LongAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          5 -> rumbleStreamKeyExpiresAt = LongAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          // NullableStringAdapter accepts null here, unlike the StringAdapter used for id, title
          // and description, which are required.
          6 -> queueLink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> isPremiere = BooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> localsOnly = BooleanAdapter.fromJson(reader, customScalarAdapters)
          9 -> rumbleVisibility = Visibility_ResponseAdapter.fromJson(reader, customScalarAdapters)
          10 -> callerQueue = CallerQueue.obj().fromJson(reader, customScalarAdapters)
          // User.fromJson rewinds, so it needs the buffered object that obj(true) provides; plain
          // obj() would leave that rewind without a buffered copy.
          11 -> user = User.obj(true).fromJson(reader, customScalarAdapters)
          12 -> joinRequests = JoinRequests.obj().fromJson(reader, customScalarAdapters)
          13 -> joinRequestsCount = IntAdapter.fromJson(reader, customScalarAdapters)
          14 -> thumbnail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          15 -> placeholderVideo = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          16 -> link = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Each platform entry is buffered separately by obj(true) before list() collects the
          // entries; the list itself has no nullable() wrapper and must be present.
          17 -> platforms = Platform.obj(true).list().fromJson(reader,
              customScalarAdapters)
          18 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
          19 -> canvasLayout = CanvasLayout_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // Both the list and its entries go through non-nullable adapters, and a missing key
          // fails at the constructor's !!.
          20 -> participantSortOrder =
              StringAdapter.list().fromJson(reader, customScalarAdapters)
          21 -> streamVisibilitySetting =
              StreamVisibilitySetting_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // stream, rumbleChannel and facebookPage are both buffered and nullable: nullable()
          // deals with a JSON null first, so obj(true) only buffers a real object for the adapter
          // to rewind.
          22 -> stream = Stream.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // canvas is buffered but has no nullable() wrapper, and a missing canvas key fails at
          // the !! below.
          23 -> canvas = Canvas.obj(true).fromJson(reader, customScalarAdapters)
          24 -> rumbleChannel = RumbleChannel.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          25 -> facebookPage = FacebookPage.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // Fields marked !! throw NullPointerException if their key never appeared, while access,
      // scheduledAt, rumbleStreamKeyExpiresAt, queueLink, thumbnail, placeholderVideo, link,
      // stream, rumbleChannel and facebookPage pass through as null; a response without
      // rumbleChannel still builds, but one without description throws.
      return com.nordavan.callin.fragment.RoomItem(
        access = access,
        id = id!!,
        requiresApproval = requiresApproval!!,
        title = title!!,
        scheduledAt = scheduledAt,
        rumbleStreamKeyExpiresAt = rumbleStreamKeyExpiresAt,
        queueLink = queueLink,
        isPremiere = isPremiere!!,
        localsOnly = localsOnly!!,
        rumbleVisibility = rumbleVisibility!!,
        callerQueue = callerQueue!!,
        user = user!!,
        joinRequests = joinRequests!!,
        joinRequestsCount = joinRequestsCount!!,
        thumbnail = thumbnail,
        placeholderVideo = placeholderVideo,
        link = link,
        platforms = platforms!!,
        description = description!!,
        canvasLayout = canvasLayout!!,
        participantSortOrder = participantSortOrder!!,
        streamVisibilitySetting = streamVisibilitySetting!!,
        stream = stream,
        canvas = canvas!!,
        rumbleChannel = rumbleChannel,
        facebookPage = facebookPage
      )
    }

    /**
     * Writes every field in RESPONSE_NAMES order, null ones included, through the same adapter
     * chain fromJson uses for each key, so the reading and writing sides agree on each field's
     * shape.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.nordavan.callin.fragment.RoomItem) {
      // Opening and closing the RoomItem object is left to the caller; only the fields are written
      // here.
      writer.name("access")
      Access.obj().nullable().toJson(writer, customScalarAdapters,
          value.access)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("requiresApproval")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.requiresApproval)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("scheduledAt")
      LongAdapter.nullable().toJson(writer, customScalarAdapters,
          value.scheduledAt)

      writer.name("rumbleStreamKeyExpiresAt")
      LongAdapter.nullable().toJson(writer, customScalarAdapters,
          value.rumbleStreamKeyExpiresAt)

      writer.name("queueLink")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.queueLink)

      writer.name("isPremiere")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isPremiere)

      writer.name("localsOnly")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.localsOnly)

      writer.name("rumbleVisibility")
      Visibility_ResponseAdapter.toJson(writer, customScalarAdapters, value.rumbleVisibility)

      writer.name("callerQueue")
      CallerQueue.obj().toJson(writer, customScalarAdapters, value.callerQueue)

      writer.name("user")
      // Keeps the obj(true) wrapping used for reading, so the User fields and its fragment fields
      // come out inside one object.
      User.obj(true).toJson(writer, customScalarAdapters, value.user)

      writer.name("joinRequests")
      JoinRequests.obj().toJson(writer, customScalarAdapters, value.joinRequests)

      writer.name("joinRequestsCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.joinRequestsCount)

      writer.name("thumbnail")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnail)

      writer.name("placeholderVideo")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.placeholderVideo)

      writer.name("link")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.link)

      writer.name("platforms")
      // Each platform is written as its own object inside the JSON array, in list order.
      Platform.obj(true).list().toJson(writer, customScalarAdapters,
          value.platforms)

      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)

      writer.name("canvasLayout")
      CanvasLayout_ResponseAdapter.toJson(writer, customScalarAdapters, value.canvasLayout)

      writer.name("participantSortOrder")
      StringAdapter.list().toJson(writer, customScalarAdapters,
          value.participantSortOrder)

      writer.name("streamVisibilitySetting")
      StreamVisibilitySetting_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.streamVisibilitySetting)

      writer.name("stream")
      // A null stream is written as JSON null; otherwise the stream object is written with its
      // __typename and fragment fields.
      Stream.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.stream)

      writer.name("canvas")
      // canvas is required in the model, so no null branch is needed when writing it.
      Canvas.obj(true).toJson(writer, customScalarAdapters, value.canvas)

      writer.name("rumbleChannel")
      RumbleChannel.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.rumbleChannel)

      writer.name("facebookPage")
      // The last field written; no trailing step follows, because the caller closes the object.
      FacebookPage.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.facebookPage)
    }
  }

  /**
   * Typename-plus-fragment wrapper for the RumbleChannelItem fragment; it is optional in RoomItem
   * through obj(true).nullable().
   */
  public object RumbleChannel : Adapter<com.nordavan.callin.fragment.RoomItem.RumbleChannel> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.nordavan.callin.fragment.RoomItem.RumbleChannel {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinds to the start of the buffered channel object so the fragment adapter can read every
      // key, not just the ones left after the typename loop.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)

      return com.nordavan.callin.fragment.RoomItem.RumbleChannel(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.nordavan.callin.fragment.RoomItem.RumbleChannel
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<com.nordavan.callin.fragment.RoomItem.RumbleChannel.Fragments> {
      override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
      ): com.nordavan.callin.fragment.RoomItem.RumbleChannel.Fragments {
        // Rewinds on entry, so the parse starts at the object's first key whatever position the
        // caller left.
        reader.rewind()
        val rumbleChannelItem =
            RumbleChannelItemImpl_ResponseAdapter.RumbleChannelItem.fromJson(reader,
            customScalarAdapters)

        return com.nordavan.callin.fragment.RoomItem.RumbleChannel.Fragments(
          rumbleChannelItem = rumbleChannelItem
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.nordavan.callin.fragment.RoomItem.RumbleChannel.Fragments
      ) {
        // The channel fragment's fields go into the object already opened for RumbleChannel, next
        // to its __typename.
        RumbleChannelItemImpl_ResponseAdapter.RumbleChannelItem.toJson(writer,
            customScalarAdapters, value.rumbleChannelItem)
      }
    }
  }

  /**
   * Wraps the optional stream; its content comes entirely from the StreamItem fragment adapter
   * after the rewind.
   */
  public object Stream : Adapter<com.nordavan.callin.fragment.RoomItem.Stream> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.nordavan.callin.fragment.RoomItem.Stream {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The rewind relies on Stream.obj(true) in RoomItem having buffered this object.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)

      return com.nordavan.callin.fragment.RoomItem.Stream(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.nordavan.callin.fragment.RoomItem.Stream
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<com.nordavan.callin.fragment.RoomItem.Stream.Fragments> {
      override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
      ): com.nordavan.callin.fragment.RoomItem.Stream.Fragments {
        // Reads the whole stream object again from its first key so StreamItem sees every field.
        reader.rewind()
        val streamItem = StreamItemImpl_ResponseAdapter.StreamItem.fromJson(reader,
            customScalarAdapters)

        return com.nordavan.callin.fragment.RoomItem.Stream.Fragments(
          streamItem = streamItem
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.nordavan.callin.fragment.RoomItem.Stream.Fragments
      ) {
        StreamItemImpl_ResponseAdapter.StreamItem.toJson(writer, customScalarAdapters,
            value.streamItem)
      }
    }
  }

  /**
   * User is required in RoomItem; apart from __typename, all its fields come from the
   * UserBasicItem fragment adapter.
   */
  public object User : Adapter<com.nordavan.callin.fragment.RoomItem.User> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.nordavan.callin.fragment.RoomItem.User {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Returns to the start of the buffered user object before the fragment adapter parses it.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)

      return com.nordavan.callin.fragment.RoomItem.User(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.nordavan.callin.fragment.RoomItem.User
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<com.nordavan.callin.fragment.RoomItem.User.Fragments> {
      override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
      ): com.nordavan.callin.fragment.RoomItem.User.Fragments {
        // Rewinds again, so UserBasicItem reads the object from its first key.
        reader.rewind()
        val userBasicItem = UserBasicItemImpl_ResponseAdapter.UserBasicItem.fromJson(reader,
            customScalarAdapters)

        return com.nordavan.callin.fragment.RoomItem.User.Fragments(
          userBasicItem = userBasicItem
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.nordavan.callin.fragment.RoomItem.User.Fragments
      ) {
        // Writes the basic user fields into the object User.toJson opened, directly after
        // __typename.
        UserBasicItemImpl_ResponseAdapter.UserBasicItem.toJson(writer, customScalarAdapters,
            value.userBasicItem)
      }
    }
  }
}

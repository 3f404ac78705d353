/*
 * Converts the JSON of a canvas item response into a CanvasItem model and back, with one Adapter
 * object for each type in its tree. CanvasItem.fromJson walks the keys of one JSON object, matches
 * each against RESPONSE_NAMES and hands its value to a scalar, enum, list or nested object
 * adapter; toJson writes the same keys in the same order. Most nested adapters read only
 * __typename, rewind the reader and let a private Fragments adapter parse the same object again
 * through a fragment adapter defined elsewhere. Because rewinding needs the object held in memory,
 * those nested values are reached through obj(true), which buffers them. ChatMessagePinned reads
 * its fields directly and needs no buffering, so it is wrapped with plain obj().
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.type.CanvasLayout
import com.nordavan.callin.type.adapter.CanvasLayout_ResponseAdapter

/**
 * Groups every adapter for the CanvasItem tree; the nested objects refer to one another by simple
 * name, so CanvasItem's arms resolve ThemeActive, MediaSaved and the rest to the siblings declared
 * below, not to the model classes of the same name.
 */
object CanvasItemImpl_ResponseAdapter {
  /**
   * Top-level adapter, the entry point for reading or writing a whole CanvasItem; it opens no JSON
   * object itself, so the reader or writer must already be inside the item's object when it is
   * called.
   */
  object CanvasItem : Adapter<com.nordavan.callin.fragment.CanvasItem> {
    /**
     * The position of each name is the index that selectName returns and that the when arms in
     * fromJson switch on; inserting or reordering a name here means renumbering those arms, or
     * values land in the wrong field.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "labelText", "labelIsMarquee", "labelHasBackground", "imageOverlayUrl", "layout", "chatMessagePinned", "themeActive", "themeUnsaved", "themeSaved", "textActive", "textSaved", "textUnsaved", "mediaImageActive", "mediaVideoActive", "mediaSoundActive", "mediaSaved", "mediaUnsaved", "activeDeliverable", "activeCampaign")

    /**
     * Reads fields in whatever order the JSON supplies them, storing each in a nullable local,
     * then builds the model once the loop ends. If a key appears twice, the later value overwrites
     * the earlier one, because each arm simply assigns again.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.nordavan.callin.fragment.CanvasItem {
      // Every local starts as null, so after the loop a null means the key never appeared (or, for
      // the nullable-typed fields, that it carried JSON null); the constructor call below relies
      // on this to tell required fields from optional ones.
      var id: String? = null
      var labelText: String? = null
      var labelIsMarquee: Boolean? = null
      var labelHasBackground: Boolean? = null
      var imageOverlayUrl: String? = null
      var layout: CanvasLayout? = null
      var chatMessagePinned: com.nordavan.callin.fragment.CanvasItem.ChatMessagePinned? = null
      var themeActive: com.nordavan.callin.fragment.CanvasItem.ThemeActive? = null
      var themeUnsaved: List<com.nordavan.callin.fragment.CanvasItem.ThemeUnsaved>? = null
      var themeSaved: List<com.nordavan.callin.fragment.CanvasItem.ThemeSaved>? = null
      var textActive: List<com.nordavan.callin.fragment.CanvasItem.TextActive>? = null
      var textSaved: List<com.nordavan.callin.fragment.CanvasItem.TextSaved>? = null
      var textUnsaved: List<com.nordavan.callin.fragment.CanvasItem.TextUnsaved>? = null
      var mediaImageActive: List<com.nordavan.callin.fragment.CanvasItem.MediaImageActive>? = null
      var mediaVideoActive: com.nordavan.callin.fragment.CanvasItem.MediaVideoActive? = null
      var mediaSoundActive: com.nordavan.callin.fragment.CanvasItem.MediaSoundActive? = null
      var mediaSaved: List<com.nordavan.callin.fragment.CanvasItem.MediaSaved>? = null
      var mediaUnsaved: List<com.nordavan.callin.fragment.CanvasItem.MediaUnsaved>? = null
      var activeDeliverable: com.nordavan.callin.fragment.CanvasItem.ActiveDeliverable? = null
      var activeCampaign: com.nordavan.callin.fragment.CanvasItem.ActiveCampaign? = null
      // Each pass consumes one recognised key and its value; the loop has no other exit than the
      // break below.
      while(true) {
        // Example: for {"labelText":null,"id":"a"} the first call returns 1 and the second returns
        // 0; any result outside 0 through 19 ends the loop.
        when(reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter reads a non-null string; a missing id surfaces later as a failure of
          // id!! when the model is built.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter accepts JSON null, so labelText can legitimately stay null and
          // is passed through without a null check.
          1 -> labelText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The two label flags are required booleans; they are checked with !! at construction.
          2 -> labelIsMarquee = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> labelHasBackground = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> imageOverlayUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The layout value is decoded by the CanvasLayout enum adapter; how unknown names are
          // treated depends on that adapter.
          5 -> layout = CanvasLayout_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // Unlike the other nested objects, chatMessagePinned is wrapped with obj() unbuffered,
          // because ChatMessagePinned.fromJson never rewinds; nullable() maps a JSON null to a
          // Kotlin null.
          6 -> chatMessagePinned = ChatMessagePinned.obj().nullable().fromJson(reader, customScalarAdapters)
          // themeActive has no nullable() wrapper, so the value must be an object; obj(true)
          // buffers it so that ThemeActive can rewind and parse it a second time for its fragment.
          7 -> themeActive = ThemeActive.obj(true).fromJson(reader, customScalarAdapters)
          // list() expects a JSON array and applies the buffered ThemeUnsaved adapter to each
          // element; an empty array yields an empty list, which passes the !! check.
          8 -> themeUnsaved = ThemeUnsaved.obj(true).list().fromJson(reader, customScalarAdapters)
          9 -> themeSaved = ThemeSaved.obj(true).list().fromJson(reader, customScalarAdapters)
          // textActive, textSaved and textUnsaved all share the same element shape: each element
          // is read for __typename and then reread as a RoomCanvasTextItem fragment.
          10 -> textActive = TextActive.obj(true).list().fromJson(reader, customScalarAdapters)
          11 -> textSaved = TextSaved.obj(true).list().fromJson(reader, customScalarAdapters)
          12 -> textUnsaved = TextUnsaved.obj(true).list().fromJson(reader, customScalarAdapters)
          // mediaImageActive is a list, unlike the video and sound fields that follow, which are
          // single optional objects.
          13 -> mediaImageActive = MediaImageActive.obj(true).list().fromJson(reader, customScalarAdapters)
          // nullable() sits outside obj(true), so a JSON null is caught before any buffering and
          // the field stays null.
          14 -> mediaVideoActive = MediaVideoActive.obj(true).nullable().fromJson(reader, customScalarAdapters)
          15 -> mediaSoundActive = MediaSoundActive.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // mediaSaved and mediaUnsaved are required lists whose elements are reread as
          // RoomCanvasMediaItem fragments.
          16 -> mediaSaved = MediaSaved.obj(true).list().fromJson(reader, customScalarAdapters)
          17 -> mediaUnsaved = MediaUnsaved.obj(true).list().fromJson(reader, customScalarAdapters)
          // activeDeliverable and activeCampaign are optional single objects; each is buffered for
          // its own rewind before its fragment is parsed.
          18 -> activeDeliverable = ActiveDeliverable.obj(true).nullable().fromJson(reader, customScalarAdapters)
          19 -> activeCampaign = ActiveCampaign.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! operators turn a required key that never appeared into a NullPointerException here,
      // after the whole object has been consumed. Example: with only id and labelText present, the
      // constructor fails at labelIsMarquee!!. Fields passed without !! are the ones typed
      // nullable in the model.
      return com.nordavan.callin.fragment.CanvasItem(
        id = id!!,
        labelText = labelText,
        labelIsMarquee = labelIsMarquee!!,
        labelHasBackground = labelHasBackground!!,
        imageOverlayUrl = imageOverlayUrl,
        layout = layout!!,
        chatMessagePinned = chatMessagePinned,
        themeActive = themeActive!!,
        themeUnsaved = themeUnsaved!!,
        themeSaved = themeSaved!!,
        textActive = textActive!!,
        textSaved = textSaved!!,
        textUnsaved = textUnsaved!!,
        mediaImageActive = mediaImageActive!!,
        mediaVideoActive = mediaVideoActive,
        mediaSoundActive = mediaSoundActive,
        mediaSaved = mediaSaved!!,
        mediaUnsaved = mediaUnsaved!!,
        activeDeliverable = activeDeliverable,
        activeCampaign = activeCampaign
      )
    }

    /**
     * Writes every field, nullable ones included, as name-value pairs in the same order as
     * RESPONSE_NAMES; it never begins or ends an object, so the caller must have opened one. Each
     * value goes through the same adapter chain fromJson uses for that key, so JSON written here
     * can be read back by fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.nordavan.callin.fragment.CanvasItem) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("labelText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.labelText)
      writer.name("labelIsMarquee")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.labelIsMarquee)
      writer.name("labelHasBackground")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.labelHasBackground)
      writer.name("imageOverlayUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageOverlayUrl)
      writer.name("layout")
      // The layout enum is written by the same adapter that decodes it in fromJson.
      CanvasLayout_ResponseAdapter.toJson(writer, customScalarAdapters, value.layout)
      writer.name("chatMessagePinned")
      // Mirrors the read path: a null chatMessagePinned is written as JSON null by the nullable()
      // wrapper, and obj() writes the object braces around ChatMessagePinned's fields.
      ChatMessagePinned.obj().nullable().toJson(writer, customScalarAdapters, value.chatMessagePinned)
      writer.name("themeActive")
      // obj(true) on the write side wraps the nested fields in their own object; the buffering
      // flag matters only when reading.
      ThemeActive.obj(true).toJson(writer, customScalarAdapters, value.themeActive)
      writer.name("themeUnsaved")
      // Each list element is written as its own object holding __typename followed by its
      // fragment's fields.
      ThemeUnsaved.obj(true).list().toJson(writer, customScalarAdapters, value.themeUnsaved)
      writer.name("themeSaved")
      ThemeSaved.obj(true).list().toJson(writer, customScalarAdapters, value.themeSaved)
      writer.name("textActive")
      TextActive.obj(true).list().toJson(writer, customScalarAdapters, value.textActive)
      writer.name("textSaved")
      TextSaved.obj(true).list().toJson(writer, customScalarAdapters, value.textSaved)
      writer.name("textUnsaved")
      TextUnsaved.obj(true).list().toJson(writer, customScalarAdapters, value.textUnsaved)
      writer.name("mediaImageActive")
      MediaImageActive.obj(true).list().toJson(writer, customScalarAdapters, value.mediaImageActive)
      writer.name("mediaVideoActive")
      // A null video, sound, deliverable or campaign value is written as JSON null, never omitted,
      // so the key is always present in the output.
      MediaVideoActive.obj(true).nullable().toJson(writer, customScalarAdapters, value.mediaVideoActive)
      writer.name("mediaSoundActive")
      MediaSoundActive.obj(true).nullable().toJson(writer, customScalarAdapters, value.mediaSoundActive)
      writer.name("mediaSaved")
      MediaSaved.obj(true).list().toJson(writer, customScalarAdapters, value.mediaSaved)
      writer.name("mediaUnsaved")
      MediaUnsaved.obj(true).list().toJson(writer, customScalarAdapters, value.mediaUnsaved)
      writer.name("activeDeliverable")
      ActiveDeliverable.obj(true).nullable().toJson(writer, customScalarAdapters, value.activeDeliverable)
      writer.name("activeCampaign")
      ActiveCampaign.obj(true).nullable().toJson(writer, customScalarAdapters, value.activeCampaign)
    }
  }

  /**
   * The first of the adapters for a type read through a fragment: an object is parsed once for
   * __typename and once more, from its start, by the adapter of the fragment it carries. The
   * Fragments wrapper holds that second result, and on writing the fragment's fields are merged
   * into the same object as __typename.
   */
  object ActiveDeliverable : Adapter<com.nordavan.callin.fragment.CanvasItem.ActiveDeliverable> {
    /**
     * Only __typename is selected directly; every other field of this object is left for the
     * fragment adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.nordavan.callin.fragment.CanvasItem.ActiveDeliverable {
      // Stays null if the object has no __typename, which makes the !! below fail.
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Moves the reader back to the start of the current object so the fragment adapter sees all
      // of its fields, including those passed over while looking for __typename. This needs the
      // buffered reader supplied by obj(true) at the call site; a plain streaming reader is not
      // expected to rewind.
      reader.rewind()
      // Fragments reads the rewound object to its end, so the reader is left where a full read of
      // this object would leave it.
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      // The __typename!! check runs only after the fragment has been parsed, so a fragment-level
      // failure is reported before a missing typename.
      return com.nordavan.callin.fragment.CanvasItem.ActiveDeliverable(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    /**
     * Writes __typename first, then the fragment's fields with no name of their own, so both end
     * up as keys of one flat JSON object; the enclosing obj() wrapper supplies the braces.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.nordavan.callin.fragment.CanvasItem.ActiveDeliverable) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Private because it only makes sense on a reader already positioned inside this object; it
     * holds no state and simply delegates to RACDeliverableItem's adapter.
     */
    private object Fragments : Adapter<com.nordavan.callin.fragment.CanvasItem.ActiveDeliverable.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.nordavan.callin.fragment.CanvasItem.ActiveDeliverable.Fragments {
        // Rewinds again even though the caller has just done so, which keeps this adapter correct
        // wherever the reader was left; a second rewind from the start changes nothing.
        reader.rewind()
        // The fragment adapter consumes the whole object and returns the deliverable fragment
        // model stored under rACDeliverableItem.
        return com.nordavan.callin.fragment.CanvasItem.ActiveDeliverable.Fragments(
          rACDeliverableItem =
              RACDeliverableItemImpl_ResponseAdapter.RACDeliverableItem.fromJson(reader, customScalarAdapters)
        )
      }

      /**
       * Writes the fragment's fields only, without opening an object, relying on the object its
       * parent is writing.
       */
      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.nordavan.callin.fragment.CanvasItem.ActiveDeliverable.Fragments) {
        RACDeliverableItemImpl_ResponseAdapter.RACDeliverableItem.toJson(writer, customScalarAdapters, value.rACDeliverableItem)
      }
    }
  }

  /**
   * Reads the optional active video as a typename plus a RoomCanvasMediaVideoItem fragment,
   * following the same rewind sequence as ActiveDeliverable.
   */
  object MediaVideoActive : Adapter<com.nordavan.callin.fragment.CanvasItem.MediaVideoActive> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.nordavan.callin.fragment.CanvasItem.MediaVideoActive {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind before the fragment pass; required because the same object is consumed twice.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.nordavan.callin.fragment.CanvasItem.MediaVideoActive(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.nordavan.callin.fragment.CanvasItem.MediaVideoActive) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The video fragment's keys follow __typename inside one JSON object.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Delegates entirely to the RoomCanvasMediaVideoItem fragment adapter; its own rewind keeps it
     * independent of the caller's position.
     */
    private object Fragments : Adapter<com.nordavan.callin.fragment.CanvasItem.MediaVideoActive.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.nordavan.callin.fragment.CanvasItem.MediaVideoActive.Fragments {
        reader.rewind()
        return com.nordavan.callin.fragment.CanvasItem.MediaVideoActive.Fragments(
          roomCanvasMediaVideoItem =
              RoomCanvasMediaVideoItemImpl_ResponseAdapter.RoomCanvasMediaVideoItem.fromJson(reader, customScalarAdapters)
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.nordavan.callin.fragment.CanvasItem.MediaVideoActive.Fragments) {
        RoomCanvasMediaVideoItemImpl_ResponseAdapter.RoomCanvasMediaVideoItem.toJson(writer, customScalarAdapters, value.roomCanvasMediaVideoItem)
      }
    }
  }

  /**
   * Element adapter for the textSaved list; each element carries a typename and a
   * RoomCanvasTextItem fragment.
   */
  object TextSaved : Adapter<com.nordavan.callin.fragment.CanvasItem.TextSaved> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.nordavan.callin.fragment.CanvasItem.TextSaved {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds the buffered element so the text fragment can read it in full.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.nordavan.callin.fragment.CanvasItem.TextSaved(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.nordavan.callin.fragment.CanvasItem.TextSaved) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Shares the RoomCanvasTextItem fragment adapter with TextActive and TextUnsaved; only the
     * wrapping model type differs.
     */
    private object Fragments : Adapter<com.nordavan.callin.fragment.CanvasItem.TextSaved.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.nordavan.callin.fragment.CanvasItem.TextSaved.Fragments {
        reader.rewind()
        return com.nordavan.callin.fragment.CanvasItem.TextSaved.Fragments(
          roomCanvasTextItem =
              RoomCanvasTextItemImpl_ResponseAdapter.RoomCanvasTextItem.fromJson(reader, customScalarAdapters)
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.nordavan.callin.fragment.CanvasItem.TextSaved.Fragments) {
        RoomCanvasTextItemImpl_ResponseAdapter.RoomCanvasTextItem.toJson(writer, customScalarAdapters, value.roomCanvasTextItem)
      }
    }
  }

  /**
   * Reads the optional active sound object as a typename plus a RoomCanvasMediaSoundItem fragment.
   */
  object MediaSoundActive : Adapter<com.nordavan.callin.fragment.CanvasItem.MediaSoundActive> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.nordavan.callin.fragment.CanvasItem.MediaSoundActive {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind the fragment adapter would start after __typename and miss any field
      // before it.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.nordavan.callin.fragment.CanvasItem.MediaSoundActive(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.nordavan.callin.fragment.CanvasItem.MediaSoundActive) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Delegates to the RoomCanvasMediaSoundItem fragment adapter on the rewound object.
     */
    private object Fragments : Adapter<com.nordavan.callin.fragment.CanvasItem.MediaSoundActive.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.nordavan.callin.fragment.CanvasItem.MediaSoundActive.Fragments {
        reader.rewind()
        return com.nordavan.callin.fragment.CanvasItem.MediaSoundActive.Fragments(
          roomCanvasMediaSoundItem =
              RoomCanvasMediaSoundItemImpl_ResponseAdapter.RoomCanvasMediaSoundItem.fromJson(reader, customScalarAdapters)
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.nordavan.callin.fragment.CanvasItem.MediaSoundActive.Fragments) {
        RoomCanvasMediaSoundItemImpl_ResponseAdapter.RoomCanvasMediaSoundItem.toJson(writer, customScalarAdapters, value.roomCanvasMediaSoundItem)
      }
    }
  }

  /**
   * Element adapter for the mediaSaved list, rereading each element as a RoomCanvasMediaItem
   * fragment.
   */
  object MediaSaved : Adapter<com.nordavan.callin.fragment.CanvasItem.MediaSaved> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.nordavan.callin.fragment.CanvasItem.MediaSaved {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the media fragment reads the element from its first key.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.nordavan.callin.fragment.CanvasItem.MediaSaved(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.nordavan.callin.fragment.CanvasItem.MediaSaved) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * The same RoomCanvasMediaItem fragment adapter is used by MediaUnsaved; both lists hold
     * elements of the same fragment shape.
     */
    private object Fragments : Adapter<com.nordavan.callin.fragment.CanvasItem.MediaSaved.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.nordavan.callin.fragment.CanvasItem.MediaSaved.Fragments {
        reader.rewind()
        return com.nordavan.callin.fragment.CanvasItem.MediaSaved.Fragments(
          roomCanvasMediaItem =
              RoomCanvasMediaItemImpl_ResponseAdapter.RoomCanvasMediaItem.fromJson(reader, customScalarAdapters)
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
          value: com.nordavan.callin.fragment.CanvasItem.MediaSaved.Fragments) {
        RoomCanvasMediaItemImpl_ResponseAdapter.RoomCanvasMediaItem.toJson(writer, customScalarAdapters, value.roomCanvasMediaItem)
      }
    }
  }

  /**
   * Element adapter for themeUnsaved; each element is a typename plus a RoomCanvasThemeItem
   * fragment.
   */
  object ThemeUnsaved : Adapter<com.nordavan.callin.fragment.CanvasItem.ThemeUnsaved> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.nordavan.callin.fragment.CanvasItem.ThemeUnsaved {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds the buffered element before the theme fragment pass.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.nordavan.callin.fragment.CanvasItem.ThemeUnsaved(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.nordavan.callin.fragment.CanvasItem.ThemeUnsaved) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Delegates to the RoomCanvasThemeItem fragment adapter, which ThemeSaved and ThemeActive also
     * use.
     */
    private object Fragments : Adapter<com.nordavan.callin.fragment.CanvasItem.ThemeUnsaved.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.nordavan.callin.fragment.CanvasItem.ThemeUnsaved.Fragments {
        reader.rewind()
        return com.nordavan.callin.fragment.CanvasItem.ThemeUnsaved.Fragments(
          roomCanvasThemeItem =
              RoomCanvasThemeItemImpl_ResponseAdapter.RoomCanvasThemeItem.fromJson(reader, customScalarAdapters)
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.nordavan.callin.fragment.CanvasItem.ThemeUnsaved.Fragments) {
        RoomCanvasThemeItemImpl_ResponseAdapter.RoomCanvasThemeItem.toJson(writer, customScalarAdapters, value.roomCanvasThemeItem)
      }
    }
  }

  /**
   * Element adapter for textUnsaved, using the same two-pass read as TextSaved.
   */
  object TextUnsaved : Adapter<com.nordavan.callin.fragment.CanvasItem.TextUnsaved> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.nordavan.callin.fragment.CanvasItem.TextUnsaved {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the text fragment sees the whole element.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.nordavan.callin.fragment.CanvasItem.TextUnsaved(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.nordavan.callin.fragment.CanvasItem.TextUnsaved) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Delegates to RoomCanvasTextItem; the model it builds is stored under roomCanvasTextItem.
     */
    private object Fragments : Adapter<com.nordavan.callin.fragment.CanvasItem.TextUnsaved.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.nordavan.callin.fragment.CanvasItem.TextUnsaved.Fragments {
        reader.rewind()
        return com.nordavan.callin.fragment.CanvasItem.TextUnsaved.Fragments(
          roomCanvasTextItem =
              RoomCanvasTextItemImpl_ResponseAdapter.RoomCanvasTextItem.fromJson(reader, customScalarAdapters)
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.nordavan.callin.fragment.CanvasItem.TextUnsaved.Fragments) {
        RoomCanvasTextItemImpl_ResponseAdapter.RoomCanvasTextItem.toJson(writer, customScalarAdapters, value.roomCanvasTextItem)
      }
    }
  }

  /**
   * Element adapter for themeSaved, read as a typename plus a theme fragment.
   */
  object ThemeSaved : Adapter<com.nordavan.callin.fragment.CanvasItem.ThemeSaved> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.nordavan.callin.fragment.CanvasItem.ThemeSaved {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind required for the second pass over the same buffered element.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.nordavan.callin.fragment.CanvasItem.ThemeSaved(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.nordavan.callin.fragment.CanvasItem.ThemeSaved) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Delegates to the RoomCanvasThemeItem fragment adapter on the rewound object.
     */
    private object Fragments : Adapter<com.nordavan.callin.fragment.CanvasItem.ThemeSaved.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.nordavan.callin.fragment.CanvasItem.ThemeSaved.Fragments {
        reader.rewind()
        return com.nordavan.callin.fragment.CanvasItem.ThemeSaved.Fragments(
          roomCanvasThemeItem =
              RoomCanvasThemeItemImpl_ResponseAdapter.RoomCanvasThemeItem.fromJson(reader, customScalarAdapters)
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.nordavan.callin.fragment.CanvasItem.ThemeSaved.Fragments) {
        RoomCanvasThemeItemImpl_ResponseAdapter.RoomCanvasThemeItem.toJson(writer, customScalarAdapters, value.roomCanvasThemeItem)
      }
    }
  }

  /**
   * Adapter for the single required themeActive object; it is not a list element, but it is read
   * through the same theme fragment.
   */
  object ThemeActive : Adapter<com.nordavan.callin.fragment.CanvasItem.ThemeActive> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.nordavan.callin.fragment.CanvasItem.ThemeActive {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds the buffered themeActive object before the fragment pass.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.nordavan.callin.fragment.CanvasItem.ThemeActive(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    /**
     * Output is one object: __typename followed by the theme fragment's fields.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.nordavan.callin.fragment.CanvasItem.ThemeActive) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Delegates to RoomCanvasThemeItem, the same fragment the saved and unsaved theme lists use.
     */
    private object Fragments : Adapter<com.nordavan.callin.fragment.CanvasItem.ThemeActive.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.nordavan.callin.fragment.CanvasItem.ThemeActive.Fragments {
        reader.rewind()
        return com.nordavan.callin.fragment.CanvasItem.ThemeActive.Fragments(
          roomCanvasThemeItem =
              RoomCanvasThemeItemImpl_ResponseAdapter.RoomCanvasThemeItem.fromJson(reader, customScalarAdapters)
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.nordavan.callin.fragment.CanvasItem.ThemeActive.Fragments) {
        RoomCanvasThemeItemImpl_ResponseAdapter.RoomCanvasThemeItem.toJson(writer, customScalarAdapters, value.roomCanvasThemeItem)
      }
    }
  }

  /**
   * Adapter for the optional activeCampaign object, read as a typename plus an RACCampaignItem
   * fragment.
   */
  object ActiveCampaign : Adapter<com.nordavan.callin.fragment.CanvasItem.ActiveCampaign> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.nordavan.callin.fragment.CanvasItem.ActiveCampaign {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the campaign fragment reads the object from the start.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.nordavan.callin.fragment.CanvasItem.ActiveCampaign(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.nordavan.callin.fragment.CanvasItem.ActiveCampaign) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Delegates to RACCampaignItem's adapter; the result is stored under rACCampaignItem.
     */
    private object Fragments : Adapter<com.nordavan.callin.fragment.CanvasItem.ActiveCampaign.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.nordavan.callin.fragment.CanvasItem.ActiveCampaign.Fragments {
        reader.rewind()
        return com.nordavan.callin.fragment.CanvasItem.ActiveCampaign.Fragments(
          rACCampaignItem =
              RACCampaignItemImpl_ResponseAdapter.RACCampaignItem.fromJson(reader, customScalarAdapters)
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.nordavan.callin.fragment.CanvasItem.ActiveCampaign.Fragments) {
        RACCampaignItemImpl_ResponseAdapter.RACCampaignItem.toJson(writer, customScalarAdapters, value.rACCampaignItem)
      }
    }
  }

  /**
   * Element adapter for the textActive list, with the same typename and text fragment shape as the
   * other text lists.
   */
  object TextActive : Adapter<com.nordavan.callin.fragment.CanvasItem.TextActive> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.nordavan.callin.fragment.CanvasItem.TextActive {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds the buffered element before the text fragment pass.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.nordavan.callin.fragment.CanvasItem.TextActive(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.nordavan.callin.fragment.CanvasItem.TextActive) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Delegates to the RoomCanvasTextItem fragment adapter.
     */
    private object Fragments : Adapter<com.nordavan.callin.fragment.CanvasItem.TextActive.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.nordavan.callin.fragment.CanvasItem.TextActive.Fragments {
        reader.rewind()
        return com.nordavan.callin.fragment.CanvasItem.TextActive.Fragments(
          roomCanvasTextItem =
              RoomCanvasTextItemImpl_ResponseAdapter.RoomCanvasTextItem.fromJson(reader, customScalarAdapters)
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.nordavan.callin.fragment.CanvasItem.TextActive.Fragments) {
        RoomCanvasTextItemImpl_ResponseAdapter.RoomCanvasTextItem.toJson(writer, customScalarAdapters, value.roomCanvasTextItem)
      }
    }
  }

  /**
   * Element adapter for mediaUnsaved, reread as a RoomCanvasMediaItem fragment like MediaSaved.
   */
  object MediaUnsaved : Adapter<com.nordavan.callin.fragment.CanvasItem.MediaUnsaved> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.nordavan.callin.fragment.CanvasItem.MediaUnsaved {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind needed because the element is consumed twice.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.nordavan.callin.fragment.CanvasItem.MediaUnsaved(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.nordavan.callin.fragment.CanvasItem.MediaUnsaved) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Delegates to RoomCanvasMediaItem on the rewound element.
     */
    private object Fragments : Adapter<com.nordavan.callin.fragment.CanvasItem.MediaUnsaved.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.nordavan.callin.fragment.CanvasItem.MediaUnsaved.Fragments {
        reader.rewind()
        return com.nordavan.callin.fragment.CanvasItem.MediaUnsaved.Fragments(
          roomCanvasMediaItem =
              RoomCanvasMediaItemImpl_ResponseAdapter.RoomCanvasMediaItem.fromJson(reader, customScalarAdapters)
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
          value: com.nordavan.callin.fragment.CanvasItem.MediaUnsaved.Fragments) {
        RoomCanvasMediaItemImpl_ResponseAdapter.RoomCanvasMediaItem.toJson(writer, customScalarAdapters, value.roomCanvasMediaItem)
      }
    }
  }

  /**
   * Element adapter for mediaImageActive, reread as a RoomCanvasMediaImageItem fragment rather
   * than the general media fragment.
   */
  object MediaImageActive : Adapter<com.nordavan.callin.fragment.CanvasItem.MediaImageActive> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.nordavan.callin.fragment.CanvasItem.MediaImageActive {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the image fragment sees every key of the element.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.nordavan.callin.fragment.CanvasItem.MediaImageActive(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.nordavan.callin.fragment.CanvasItem.MediaImageActive) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Delegates to the RoomCanvasMediaImageItem fragment adapter.
     */
    private object Fragments : Adapter<com.nordavan.callin.fragment.CanvasItem.MediaImageActive.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.nordavan.callin.fragment.CanvasItem.MediaImageActive.Fragments {
        reader.rewind()
        return com.nordavan.callin.fragment.CanvasItem.MediaImageActive.Fragments(
          roomCanvasMediaImageItem =
              RoomCanvasMediaImageItemImpl_ResponseAdapter.RoomCanvasMediaImageItem.fromJson(reader, customScalarAdapters)
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
          value: com.nordavan.callin.fragment.CanvasItem.MediaImageActive.Fragments) {
        RoomCanvasMediaImageItemImpl_ResponseAdapter.RoomCanvasMediaImageItem.toJson(writer, customScalarAdapters, value.roomCanvasMediaImageItem)
      }
    }
  }

  /**
   * Reads the pinned chat message field by field in a single pass, with no __typename and no
   * fragment, which is why its call site can use an unbuffered obj().
   */
  object ChatMessagePinned : Adapter<com.nordavan.callin.fragment.CanvasItem.ChatMessagePinned> {
    /**
     * As with CanvasItem, each name's position is the index matched by the when arms below and
     * must stay in step with them.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "platform", "platformIcon", "senderId",
        "senderUrl", "content", "timestamp", "expireAt", "emotes")

    /**
     * Collects nine fields in any order, then applies !! to the six required ones when building
     * the model.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.nordavan.callin.fragment.CanvasItem.ChatMessagePinned {
      var id: String? = null
      var platform: String? = null
      var platformIcon: String? = null
      var senderId: String? = null
      var senderUrl: String? = null
      var content: String? = null
      // Both times are held as Long; a timestamp is required, while expireAt may be absent or
      // null.
      var timestamp: Long? = null
      var expireAt: Long? = null
      var emotes: List<com.nordavan.callin.fragment.CanvasItem.Emote>? = null
      // Same loop shape as CanvasItem.fromJson: one recognised key per pass, and any result
      // outside 0 through 8 breaks out.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> platform = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> platformIcon = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> senderId = StringAdapter.fromJson(reader, customScalarAdapters)
          // senderUrl is the only string field of the message allowed to be null.
          4 -> senderUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> content = StringAdapter.fromJson(reader, customScalarAdapters)
          // LongAdapter reads a non-null number; a missing timestamp fails later at timestamp!!.
          6 -> timestamp = LongAdapter.fromJson(reader, customScalarAdapters)
          // nullable() lets expireAt be JSON null, leaving the local null with no error.
          7 -> expireAt = LongAdapter.nullable().fromJson(reader,
              customScalarAdapters)

          // The order of wrappers matters: nullable() outermost lets the whole emotes value be
          // null, while each element inside the list must be an object. obj(true) buffers every
          // element because Emote rewinds. An empty array gives an empty list, not null.
          8 -> emotes = Emote.obj(true).list().nullable().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // Example: a message with id, platform, platformIcon, senderId and content but no timestamp
      // fails at timestamp!!, while a missing senderUrl, expireAt or emotes simply stays null.
      return com.nordavan.callin.fragment.CanvasItem.ChatMessagePinned(
        id = id!!,
        platform = platform!!,
        platformIcon = platformIcon!!,
        senderId = senderId!!,
        senderUrl = senderUrl,
        content = content!!,
        timestamp = timestamp!!,
        expireAt = expireAt,
        emotes = emotes
      )
    }

    /**
     * Writes all nine keys in RESPONSE_NAMES order, writing JSON null for absent optional values,
     * inside the object that obj() opened in the parent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.nordavan.callin.fragment.CanvasItem.ChatMessagePinned) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("platform")
      StringAdapter.toJson(writer, customScalarAdapters, value.platform)
      writer.name("platformIcon")
      StringAdapter.toJson(writer, customScalarAdapters, value.platformIcon)
      writer.name("senderId")
      StringAdapter.toJson(writer, customScalarAdapters, value.senderId)
      writer.name("senderUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.senderUrl)
      writer.name("content")
      StringAdapter.toJson(writer, customScalarAdapters, value.content)
      writer.name("timestamp")
      LongAdapter.toJson(writer, customScalarAdapters, value.timestamp)
      writer.name("expireAt")
      // The nullable wrapper writes JSON null when expireAt is null and otherwise the number.
      LongAdapter.nullable().toJson(writer, customScalarAdapters, value.expireAt)
      writer.name("emotes")
      // Writes null for a missing emotes list, otherwise an array of objects that each hold
      // __typename plus EmotePairItem fields.
      Emote.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.emotes)
    }
  }

  /**
   * Element adapter for emotes, the only fragment-backed adapter here reached through
   * ChatMessagePinned rather than directly from CanvasItem.
   */
  object Emote : Adapter<com.nordavan.callin.fragment.CanvasItem.Emote> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.nordavan.callin.fragment.CanvasItem.Emote {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds the buffered emote element so EmotePairItem can read it from its first key.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.nordavan.callin.fragment.CanvasItem.Emote(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    /**
     * Writes __typename and then the emote fragment's fields into the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.nordavan.callin.fragment.CanvasItem.Emote) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Delegates to the EmotePairItem fragment adapter; the result is stored under emotePairItem.
     */
    private object Fragments : Adapter<com.nordavan.callin.fragment.CanvasItem.Emote.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.nordavan.callin.fragment.CanvasItem.Emote.Fragments {
        // A redundant but harmless second rewind, so the fragment pass always starts at the
        // object's first key.
        reader.rewind()
        return com.nordavan.callin.fragment.CanvasItem.Emote.Fragments(
          emotePairItem =
              EmotePairItemImpl_ResponseAdapter.EmotePairItem.fromJson(reader, customScalarAdapters)
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.nordavan.callin.fragment.CanvasItem.Emote.Fragments) {
        EmotePairItemImpl_ResponseAdapter.EmotePairItem.toJson(writer, customScalarAdapters, value.emotePairItem)
      }
    }
  }
}

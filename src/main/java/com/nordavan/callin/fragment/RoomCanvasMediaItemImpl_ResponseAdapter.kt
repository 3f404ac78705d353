/*
 * Converts RoomCanvasMediaItem between JSON and Kotlin objects. The outer adapter reads four keys
 * by name and hands the media object to the Media adapter, which reads __typename, rewinds, and
 * lets Fragments reparse the same object once for each fragment type that matches. Because one
 * media object is walked several times, it is read through a buffered, rewindable reader. Writing
 * mirrors this: fixed keys first, then the keys of each non-null fragment added to the same media
 * object.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

object RoomCanvasMediaItemImpl_ResponseAdapter {
  object RoomCanvasMediaItem : Adapter<com.nordavan.callin.fragment.RoomCanvasMediaItem> {
    /**
     * Key positions here are the indices matched in fromJson, so order and the when branches must
     * change together.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "isActive",
        "attachedAt",
        "media"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.nordavan.callin.fragment.RoomCanvasMediaItem {
      var id: String? = null
      var isActive: Boolean? = null
      var attachedAt: Long? = null
      var media: com.nordavan.callin.fragment.RoomCanvasMediaItem.Media? = null

      // Keys are matched by index, so they may arrive in any order; the loop ends once selectName
      // yields an index outside 0 to 3.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // The nullable wrapper lets a JSON null become a Kotlin null instead of failing.
          2 -> attachedAt = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the media object so the nested adapters can rewind over it.
          3 -> media = Media.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing id, isActive or media throws from !!; a missing attachedAt simply stays null.
      return com.nordavan.callin.fragment.RoomCanvasMediaItem(
        id = id!!,
        isActive = isActive!!,
        attachedAt = attachedAt,
        media = media!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.nordavan.callin.fragment.RoomCanvasMediaItem
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("isActive")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)

      writer.name("attachedAt")
      // A null attachedAt is still written, as an explicit JSON null.
      LongAdapter.nullable().toJson(writer, customScalarAdapters, value.attachedAt)

      writer.name("media")
      // Uses the same buffered wrapper as reading, so writing and reading stay symmetric.
      Media.obj(true).toJson(writer, customScalarAdapters, value.media)
    }
  }

  /**
   * Media keeps only __typename as its own field; everything type-specific lives in Fragments.
   */
  object Media : Adapter<com.nordavan.callin.fragment.RoomCanvasMediaItem.Media> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.nordavan.callin.fragment.RoomCanvasMediaItem.Media {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The key loop consumed the object, so the reader goes back to its first key before
      // Fragments reads it again.
      reader.rewind()

      // Fragments sees the whole media object, not just the keys left after __typename.
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.nordavan.callin.fragment.RoomCanvasMediaItem.Media(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.nordavan.callin.fragment.RoomCanvasMediaItem.Media
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment keys go into the same JSON object right after __typename, with no wrapper key.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<com.nordavan.callin.fragment.RoomCanvasMediaItem.Media.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.nordavan.callin.fragment.RoomCanvasMediaItem.Media.Fragments {
        // Rewinds again so this adapter starts at the object's beginning regardless of what the
        // caller read.
        reader.rewind()

        // This runtime type name alone decides which of the three fragment readers run below.
        val __typename = reader.readTypename()

        var canvasMediaImageItem: CanvasMediaImageItem? = null
        // Example: with __typename CanvasMediaImage only this check passes, so
        // canvasMediaImageItem is filled and the video and sound fields stay null.
        if(possibleTypes("CanvasMediaImage").evaluate(
            customScalarAdapters.adapterContext.variables(), __typename,
            customScalarAdapters.adapterContext, null)) {
          // Each matching fragment rewinds first, since any earlier read may have moved the reader
          // past the keys it needs.
          reader.rewind()
          canvasMediaImageItem =
              CanvasMediaImageItemImpl_ResponseAdapter.CanvasMediaImageItem.fromJson(reader,
              customScalarAdapters)
        }

        var canvasMediaVideoItem: CanvasMediaVideoItem? = null
        if(possibleTypes("CanvasMediaVideo").evaluate(
            customScalarAdapters.adapterContext.variables(), __typename,
            customScalarAdapters.adapterContext, null)) {
          reader.rewind()
          canvasMediaVideoItem =
              CanvasMediaVideoItemImpl_ResponseAdapter.CanvasMediaVideoItem.fromJson(reader,
              customScalarAdapters)
        }

        var canvasMediaSoundItem: CanvasMediaSoundItem? = null
        if(possibleTypes("CanvasMediaSound").evaluate(
            customScalarAdapters.adapterContext.variables(), __typename,
            customScalarAdapters.adapterContext, null)) {
          reader.rewind()
          canvasMediaSoundItem =
              CanvasMediaSoundItemImpl_ResponseAdapter.CanvasMediaSoundItem.fromJson(reader,
              customScalarAdapters)
        }

        // For a typename none of the three checks accepts, all three fields are null while Media
        // still keeps __typename.
        return com.nordavan.callin.fragment.RoomCanvasMediaItem.Media.Fragments(
          canvasMediaImageItem = canvasMediaImageItem,
          canvasMediaVideoItem = canvasMediaVideoItem,
          canvasMediaSoundItem = canvasMediaSoundItem
        )
      }

      /**
       * Writes into the media object already opened by the obj wrapper, adding keys rather than a
       * nested object.
       */
      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.nordavan.callin.fragment.RoomCanvasMediaItem.Media.Fragments
      ) {
        // Null fragments write nothing, so the output holds only the fields of the fragments that
        // are present.
        if(value.canvasMediaImageItem != null) {
          CanvasMediaImageItemImpl_ResponseAdapter.CanvasMediaImageItem.toJson(writer,
              customScalarAdapters, value.canvasMediaImageItem)
        }

        if(value.canvasMediaVideoItem != null) {
          CanvasMediaVideoItemImpl_ResponseAdapter.CanvasMediaVideoItem.toJson(writer,
              customScalarAdapters, value.canvasMediaVideoItem)
        }

        if(value.canvasMediaSoundItem != null) {
          CanvasMediaSoundItemImpl_ResponseAdapter.CanvasMediaSoundItem.toJson(writer,
              customScalarAdapters, value.canvasMediaSoundItem)
        }
      }
    }
  }
}

/*
 * Converts the RoomCanvasMediaVideoItem fragment between JSON and its Kotlin data class. The outer
 * adapter reads id, isActive, attachedAt and media in whatever order they arrive. The Media
 * adapter reads __typename, rewinds the reader, and lets the nested Fragments adapter parse the
 * same object again as a CanvasMediaVideoItem. Writing goes the other way: fields are emitted in a
 * fixed order, and the nested fragment's fields are merged into the media object.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object RoomCanvasMediaVideoItemImpl_ResponseAdapter {
  object RoomCanvasMediaVideoItem : Adapter<com.nordavan.callin.fragment.RoomCanvasMediaVideoItem> {
    /**
     * The order of this list matters, because selectName returns the index of the matched name and
     * the when branches in fromJson key on that index.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "isActive",
        "attachedAt",
        "media"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.nordavan.callin.fragment.RoomCanvasMediaVideoItem {
      var __id: String? = null
      var __isActive: Boolean? = null
      var __attachedAt: Long? = null
      var __media: com.nordavan.callin.fragment.RoomCanvasMediaVideoItem.Media? = null
      while (true) {
        // The loop ends as soon as selectName yields an index outside 0..3.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // attachedAt is the only optional field, and it stays null when the key never appears.
          2 -> __attachedAt =
              LongAdapter.nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the media object, which Media.fromJson needs in order to rewind and
          // read that object twice.
          3 -> __media = Media.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! throws if id, isActive or media was missing from the JSON.
      return com.nordavan.callin.fragment.RoomCanvasMediaVideoItem(
        id = __id!!,
        isActive = __isActive!!,
        attachedAt = __attachedAt,
        media = __media!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.nordavan.callin.fragment.RoomCanvasMediaVideoItem
    ) {
      // Fields are written in the same order as RESPONSE_NAMES, and attachedAt is written even
      // when it is null.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("isActive")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
      writer.name("attachedAt")
      LongAdapter.nullable().toJson(writer, customScalarAdapters, value.attachedAt)
      writer.name("media")
      Media.obj(true).toJson(writer, customScalarAdapters, value.media)
    }
  }

  object Media : Adapter<com.nordavan.callin.fragment.RoomCanvasMediaVideoItem.Media> {
    /**
     * Only __typename is read directly here, and the other media fields are left to the nested
     * fragment adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.nordavan.callin.fragment.RoomCanvasMediaVideoItem.Media {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding returns the buffered reader to the start of the media object, so the fragment
      // adapter also sees the fields skipped above.
      reader.rewind()
      val ___fragments =
          Fragments.fromJson(reader, customScalarAdapters)
      return com.nordavan.callin.fragment.RoomCanvasMediaVideoItem.Media(
        __typename = __typename!!,
        fragments = ___fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.nordavan.callin.fragment.RoomCanvasMediaVideoItem.Media
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same object right after __typename, so media
      // comes out as one flat JSON object.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments :
        Adapter<com.nordavan.callin.fragment.RoomCanvasMediaVideoItem.Media.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.nordavan.callin.fragment.RoomCanvasMediaVideoItem.Media.Fragments {
        // Rewinding again makes this adapter start at the first field, wherever the reader was
        // left.
        reader.rewind()
        val canvasMediaVideoItem =
            CanvasMediaVideoItemImpl_ResponseAdapter.CanvasMediaVideoItem.fromJson(reader,
            customScalarAdapters)
        return com.nordavan.callin.fragment.RoomCanvasMediaVideoItem.Media.Fragments(
          canvasMediaVideoItem = canvasMediaVideoItem
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.nordavan.callin.fragment.RoomCanvasMediaVideoItem.Media.Fragments
      ) {
        CanvasMediaVideoItemImpl_ResponseAdapter.CanvasMediaVideoItem.toJson(writer,
            customScalarAdapters, value.canvasMediaVideoItem)
      }
    }
  }
}

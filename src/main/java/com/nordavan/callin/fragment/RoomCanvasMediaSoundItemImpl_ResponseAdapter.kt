/*
 * Converts RoomCanvasMediaSoundItem to and from JSON. The outer adapter reads fields in any order
 * by name, then requires id, isActive and media. Media reads its __typename, rewinds the buffered
 * reader and hands the same object to the CanvasMediaSoundItem adapter, which is why media is read
 * through obj(true). When writing, the fragment's fields go into the media object beside
 * __typename.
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

public object RoomCanvasMediaSoundItemImpl_ResponseAdapter {
  public object RoomCanvasMediaSoundItem : Adapter<com.nordavan.callin.fragment.RoomCanvasMediaSoundItem> {
    /**
     * selectName returns an index into this list, so the order must match the when branches in
     * fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "isActive",
      "attachedAt",
      "media",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.nordavan.callin.fragment.RoomCanvasMediaSoundItem {
      var id: String? = null
      var isActive: Boolean? = null
      var attachedAt: Long? = null
      var media: com.nordavan.callin.fragment.RoomCanvasMediaSoundItem.Media? = null
      while (true) {
        // Fields may arrive in any order; the loop stops once selectName returns anything other
        // than 0 to 3.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> attachedAt = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
          // Buffered so that the Media adapter can rewind and read this object twice.
          3 -> media = Media.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing id, isActive or media makes !! throw a NullPointerException; only attachedAt may
      // stay null, for example when it is absent or JSON null.
      return com.nordavan.callin.fragment.RoomCanvasMediaSoundItem(
        id = id!!,
        isActive = isActive!!,
        attachedAt = attachedAt,
        media = media!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.nordavan.callin.fragment.RoomCanvasMediaSoundItem,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("isActive")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
      writer.name("attachedAt")
      // A null value is written as JSON null rather than skipped, so the attachedAt key is always
      // present.
      LongAdapter.nullable().toJson(writer, customScalarAdapters, value.attachedAt)
      writer.name("media")
      Media.obj(true).toJson(writer, customScalarAdapters, value.media)
    }
  }

  public object Media : Adapter<com.nordavan.callin.fragment.RoomCanvasMediaSoundItem.Media> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.nordavan.callin.fragment.RoomCanvasMediaSoundItem.Media {
      var __typename: String? = null
      while (true) {
        // Only __typename is matched here; the loop ends once selectName finds no name from the
        // list.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      // The fragment adapter sees the whole object again, including __typename, and takes the
      // fields it selects.
      val fragments: com.nordavan.callin.fragment.RoomCanvasMediaSoundItem.Media.Fragments =
          Fragments.fromJson(reader, customScalarAdapters)
      return com.nordavan.callin.fragment.RoomCanvasMediaSoundItem.Media(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.nordavan.callin.fragment.RoomCanvasMediaSoundItem.Media,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No new object is opened: the fragment's fields are written into the same media object
      // after __typename.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<com.nordavan.callin.fragment.RoomCanvasMediaSoundItem.Media.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.nordavan.callin.fragment.RoomCanvasMediaSoundItem.Media.Fragments {
        // Rewinds again so reading starts at the object's beginning even if the caller did not
        // rewind.
        reader.rewind()
        val canvasMediaSoundItem = CanvasMediaSoundItemImpl_ResponseAdapter.CanvasMediaSoundItem.fromJson(reader,
            customScalarAdapters)
        return com.nordavan.callin.fragment.RoomCanvasMediaSoundItem.Media.Fragments(
          canvasMediaSoundItem = canvasMediaSoundItem
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.nordavan.callin.fragment.RoomCanvasMediaSoundItem.Media.Fragments,
      ) {
        CanvasMediaSoundItemImpl_ResponseAdapter.CanvasMediaSoundItem.toJson(writer, customScalarAdapters,
            value.canvasMediaSoundItem)
      }
    }
  }
}

/*
 * Converts RoomCanvasMediaImageItem to and from JSON. fromJson reads fields by name in any order,
 * then requires id, isActive and media to have been seen. The media object is read buffered, so
 * its adapter can take __typename, rewind, and parse the same object again as a
 * CanvasMediaImageItem fragment. toJson writes fields in a fixed order and merges the fragment's
 * fields into the media object beside __typename.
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

object RoomCanvasMediaImageItemImpl_ResponseAdapter {
  object RoomCanvasMediaImageItem : Adapter<com.nordavan.callin.fragment.RoomCanvasMediaImageItem> {
    /**
     * selectName returns an index into this list, so branches 0 to 3 below must keep this order.
     */
    val RESPONSE_NAMES: List<kotlin.String> = listOf(
      "id",
      "isActive",
      "attachedAt",
      "media"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.nordavan.callin.fragment.RoomCanvasMediaImageItem {
      var id: kotlin.String? = null
      var isActive: kotlin.Boolean? = null
      var attachedAt: kotlin.Long? = null
      var media: com.nordavan.callin.fragment.RoomCanvasMediaImageItem.Media? = null

      // Any result other than 0 to 3 ends the loop; a repeated name simply overwrites the earlier
      // value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Only attachedAt goes through nullable(), so a JSON null leaves it null.
          2 -> attachedAt = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the media object, which Media.fromJson needs in order to rewind and
          // read it twice.
          3 -> media = Media.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Each !! throws if id, isActive or media never appeared; a missing attachedAt stays null.
      return com.nordavan.callin.fragment.RoomCanvasMediaImageItem(
        id = id!!,
        isActive = isActive!!,
        attachedAt = attachedAt,
        media = media!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.nordavan.callin.fragment.RoomCanvasMediaImageItem
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("isActive")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)

      writer.name("attachedAt")
      LongAdapter.nullable().toJson(writer, customScalarAdapters, value.attachedAt)

      writer.name("media")
      // Media writes __typename and then the fragment's fields into this single object.
      Media.obj(true).toJson(writer, customScalarAdapters, value.media)
    }
  }

  object Media : Adapter<com.nordavan.callin.fragment.RoomCanvasMediaImageItem.Media> {
    /**
     * Only __typename is picked here; the fragment adapter parses the rest after the rewind.
     */
    val RESPONSE_NAMES: List<kotlin.String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.nordavan.callin.fragment.RoomCanvasMediaImageItem.Media {
      var __typename: kotlin.String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Read the same object again for the fragment's fields
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)

      // Throws if the media object had no __typename.
      return com.nordavan.callin.fragment.RoomCanvasMediaImageItem.Media(__typename!!, fragments)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.nordavan.callin.fragment.RoomCanvasMediaImageItem.Media
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name is written first: the fragment's fields go straight into the open media object.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments :
        Adapter<com.nordavan.callin.fragment.RoomCanvasMediaImageItem.Media.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.nordavan.callin.fragment.RoomCanvasMediaImageItem.Media.Fragments {
        // Returns to the start of the buffered media object so the fragment adapter sees all of
        // its fields.
        reader.rewind()
        val canvasMediaImageItem = CanvasMediaImageItemImpl_ResponseAdapter.CanvasMediaImageItem.fromJson(reader, customScalarAdapters)

        return com.nordavan.callin.fragment.RoomCanvasMediaImageItem.Media.Fragments(
          canvasMediaImageItem = canvasMediaImageItem
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.nordavan.callin.fragment.RoomCanvasMediaImageItem.Media.Fragments
      ) {
        CanvasMediaImageItemImpl_ResponseAdapter.CanvasMediaImageItem.toJson(writer, customScalarAdapters, value.canvasMediaImageItem)
      }
    }
  }
}

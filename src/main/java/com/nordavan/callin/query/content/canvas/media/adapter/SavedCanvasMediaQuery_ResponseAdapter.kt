/*
 * Converts the JSON response of SavedCanvasMediaQuery to and from its Kotlin model classes, with
 * one adapter for each nesting level. Data reads the top-level savedCanvasMedia object and hands
 * it to SavedCanvasMedia. SavedCanvasMedia reads the page flag, the cursor and the canvasMedia
 * list, and passes each list element to CanvasMedium. CanvasMedium reads only __typename, then
 * rewinds the buffered element so its nested Fragments adapter can read the same object again
 * through the CanvasMediaItem fragment adapter. Writing follows the same nesting, and each adapter
 * emits its field names in a fixed order.
 */
package com.nordavan.callin.query.content.canvas.media.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.CanvasMediaItemImpl_ResponseAdapter
import com.nordavan.callin.query.content.canvas.media.SavedCanvasMediaQuery

object SavedCanvasMediaQuery_ResponseAdapter {
  object Data: Adapter<SavedCanvasMediaQuery.Data> {
    /**
     * The position of a name in this list is the number selectName returns, so the branches of the
     * when below must follow this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("savedCanvasMedia")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavedCanvasMediaQuery.Data {
      var _savedCanvasMedia: SavedCanvasMediaQuery.SavedCanvasMedia? = null
      // The loop ends as soon as selectName returns anything other than 0; if savedCanvasMedia
      // never appeared, the !! below throws.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _savedCanvasMedia = SavedCanvasMedia.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SavedCanvasMediaQuery.Data(
        savedCanvasMedia = _savedCanvasMedia!!
      )
    }

    /**
     * No object brackets are written here; the nested value goes through obj(), which wraps it in
     * its own object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SavedCanvasMediaQuery.Data) {
      writer.name("savedCanvasMedia")
      SavedCanvasMedia.obj().toJson(writer, customScalarAdapters, value.savedCanvasMedia)
    }
  }

  object SavedCanvasMedia: Adapter<SavedCanvasMediaQuery.SavedCanvasMedia> {
    val RESPONSE_NAMES: List<String> = listOf("hasNextPage", "cursor", "canvasMedia")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavedCanvasMediaQuery.SavedCanvasMedia {
      // hasNextPage and canvasMedia are required and checked with !! at the end, while cursor
      // stays null when it is absent or JSON null.
      var _hasNextPage: Boolean? = null
      var _cursor: String? = null
      var _canvasMedia: List<SavedCanvasMediaQuery.CanvasMedium>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _cursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each array element so that CanvasMedium can rewind it, and list()
          // applies that adapter to every element of the array in turn.
          2 -> _canvasMedia = CanvasMedium.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SavedCanvasMediaQuery.SavedCanvasMedia(
        hasNextPage = _hasNextPage!!,
        cursor = _cursor,
        canvasMedia = _canvasMedia!!
      )
    }

    /**
     * Fields are always written as hasNextPage, cursor, canvasMedia, whatever order they arrived
     * in.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SavedCanvasMediaQuery.SavedCanvasMedia) {
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)

      writer.name("cursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cursor)

      writer.name("canvasMedia")
      CanvasMedium.obj(true).list().toJson(writer, customScalarAdapters, value.canvasMedia)
    }
  }

  /**
   * Each element is read twice over the same object, once here for __typename and once in
   * Fragments for the fragment's own fields.
   */
  object CanvasMedium: Adapter<SavedCanvasMediaQuery.CanvasMedium> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavedCanvasMediaQuery.CanvasMedium {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // This returns to the start of the buffered element, so the fragment adapter sees every
      // field, including those already consumed here; it depends on the obj(true) buffering set up
      // in SavedCanvasMedia.
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)
      return SavedCanvasMediaQuery.CanvasMedium(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SavedCanvasMediaQuery.CanvasMedium) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields go into the same JSON object right after __typename, so the element
      // is written flat and not under a fragments key.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments: Adapter<SavedCanvasMediaQuery.CanvasMedium.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavedCanvasMediaQuery.CanvasMedium.Fragments {
        // This rewinds again so that the fragment adapter always starts at the first field of the
        // element.
        reader.rewind()
        val fragment_canvasMediaItem = CanvasMediaItemImpl_ResponseAdapter.CanvasMediaItem.fromJson(reader, customScalarAdapters)
        return SavedCanvasMediaQuery.CanvasMedium.Fragments(
          canvasMediaItem = fragment_canvasMediaItem
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SavedCanvasMediaQuery.CanvasMedium.Fragments) {
        val _fragmentAdapter = CanvasMediaItemImpl_ResponseAdapter.CanvasMediaItem
        _fragmentAdapter.toJson(writer, customScalarAdapters, value.canvasMediaItem)

      }
    }
  }
}

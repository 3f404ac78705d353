/*
 * Converts the updateCanvasMediaImage mutation's JSON response to and from its Kotlin model. Data
 * reads the single top-level field through a buffered object adapter for UpdateCanvasMediaImage.
 * That adapter takes __typename in a first pass, rewinds the buffered object, and lets Fragments
 * parse it again as a CanvasMediaItem. Writing emits the field name, then __typename, then the
 * CanvasMediaItem fields in the same object.
 */
package com.nordavan.callin.mutation.content.room.canvas.media.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.CanvasMediaItemImpl_ResponseAdapter
import com.nordavan.callin.mutation.content.room.canvas.media.UpdateCanvasMediaImageMutation

object UpdateCanvasMediaImageMutation_ResponseAdapter {
  /**
   * Top-level adapter: a response without updateCanvasMediaImage makes the !! in fromJson throw a
   * NullPointerException.
   */
  object Data : Adapter<UpdateCanvasMediaImageMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "updateCanvasMediaImage"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateCanvasMediaImageMutation.Data {
      var updateCanvasMediaImage: UpdateCanvasMediaImageMutation.UpdateCanvasMediaImage? = null
      while (true) {
        // Only index 0 is wanted; any other value from selectName ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object, so the inner adapter's rewind() calls can return
          // to its start.
          0 -> updateCanvasMediaImage = UpdateCanvasMediaImage.obj(
              true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateCanvasMediaImageMutation.Data(
        updateCanvasMediaImage = updateCanvasMediaImage!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateCanvasMediaImageMutation.Data,
    ) {
      writer.name("updateCanvasMediaImage")
      UpdateCanvasMediaImage.obj(
          true).toJson(writer, customScalarAdapters, value.updateCanvasMediaImage)
    }
  }

  /**
   * Reads two passes over one object: __typename first, then every field again for the
   * CanvasMediaItem fragment.
   */
  object UpdateCanvasMediaImage : Adapter<UpdateCanvasMediaImageMutation.UpdateCanvasMediaImage> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateCanvasMediaImageMutation.UpdateCanvasMediaImage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The first pass has moved past the fields, so this rewind is what lets the fragment pass
      // read them again.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      // __typename!! throws if the object had no __typename.
      return UpdateCanvasMediaImageMutation.UpdateCanvasMediaImage(
            __typename = __typename!!,
            fragments = fragments
          )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateCanvasMediaImageMutation.UpdateCanvasMediaImage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The CanvasMediaItem fields join the same object after __typename, with no name of their
      // own.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments :
        Adapter<UpdateCanvasMediaImageMutation.UpdateCanvasMediaImage.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          UpdateCanvasMediaImageMutation.UpdateCanvasMediaImage.Fragments {
        // Rewinds again, so CanvasMediaItem parsing always starts at the object's first field.
        reader.rewind()
        val canvasMediaItem = CanvasMediaItemImpl_ResponseAdapter.CanvasMediaItem.fromJson(reader,
            customScalarAdapters)

        return UpdateCanvasMediaImageMutation.UpdateCanvasMediaImage.Fragments(
          canvasMediaItem = canvasMediaItem
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: UpdateCanvasMediaImageMutation.UpdateCanvasMediaImage.Fragments,
      ) {
        CanvasMediaItemImpl_ResponseAdapter.CanvasMediaItem.toJson(writer, customScalarAdapters,
            value.canvasMediaItem)
      }
    }
  }
}

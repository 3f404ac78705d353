/*
 * Maps the createCanvasMediaImage mutation result between JSON and its Kotlin model. Data reads
 * the single top-level field and passes the nested object to CreateCanvasMediaImage. Its fromJson
 * first collects __typename, then rewinds to parse the same fields as a canvas media item
 * fragment. toJson follows the same path in reverse, writing __typename and then the fragment's
 * fields into one object.
 */
package com.nordavan.callin.mutation.content.room.canvas.media.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.CanvasMediaItemImpl_ResponseAdapter
import com.nordavan.callin.mutation.content.room.canvas.media.CreateCanvasMediaImageMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object CreateCanvasMediaImageMutation_ResponseAdapter {

  /**
   * Create an image canvas media item
   */
  object CreateCanvasMediaImage : com.apollographql.apollo3.api.Adapter<CreateCanvasMediaImageMutation.CreateCanvasMediaImage> {
    /**
     * Only __typename is read directly. Every other field of this object is left to the canvas
     * media item fragment adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCanvasMediaImageMutation.CreateCanvasMediaImage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Any index other than 0 from selectName ends the loop, so this loop only collects
          // __typename before the rewind below.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind returns to the start of this object so the fragment sees all fields, including
      // __typename. It relies on Data reading this adapter through obj(true).
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      // If the object lacked __typename, the !! throws a NullPointerException here.
      return CreateCanvasMediaImageMutation.CreateCanvasMediaImage(
          __typename = __typename!!,
          fragments = fragments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCanvasMediaImageMutation.CreateCanvasMediaImage) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : com.apollographql.apollo3.api.Adapter<CreateCanvasMediaImageMutation.CreateCanvasMediaImage.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCanvasMediaImageMutation.CreateCanvasMediaImage.Fragments {
        reader.rewind()
        val canvasMediaItem = CanvasMediaItemImpl_ResponseAdapter.CanvasMediaItem.fromJson(reader, customScalarAdapters)
        return CreateCanvasMediaImageMutation.CreateCanvasMediaImage.Fragments(
          canvasMediaItem = canvasMediaItem
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCanvasMediaImageMutation.CreateCanvasMediaImage.Fragments) {
        // Writes straight into the object the caller already has open, without a beginObject of
        // its own.
        CanvasMediaItemImpl_ResponseAdapter.CanvasMediaItem.toJson(writer, customScalarAdapters, value.canvasMediaItem)
      }
    }
  }

  object Data : com.apollographql.apollo3.api.Adapter<CreateCanvasMediaImageMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("createCanvasMediaImage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCanvasMediaImageMutation.Data {
      var createCanvasMediaImage: CreateCanvasMediaImageMutation.CreateCanvasMediaImage? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) wraps the adapter so the nested object is buffered, which the rewind in
          // CreateCanvasMediaImage.fromJson needs.
          0 -> createCanvasMediaImage = CreateCanvasMediaImage.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing createCanvasMediaImage field ends in a NullPointerException from !!.
      return CreateCanvasMediaImageMutation.Data(
          createCanvasMediaImage = createCanvasMediaImage!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCanvasMediaImageMutation.Data) {
      writer.name("createCanvasMediaImage")
      CreateCanvasMediaImage.obj(true).toJson(writer, customScalarAdapters, value.createCanvasMediaImage)
    }
  }
}

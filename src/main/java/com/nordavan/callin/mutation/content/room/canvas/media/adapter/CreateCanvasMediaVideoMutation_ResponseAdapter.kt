/*
 * Converts the createCanvasMediaVideo mutation's JSON response to and from its Kotlin model. Data
 * reads the single top-level field and passes its object to CreateCanvasMediaVideo through a
 * buffered object adapter. That adapter first scans the object for __typename, then rewinds it so
 * Fragments can read every field again through the CanvasMediaItem fragment adapter. Writing
 * follows the same order inside one object: __typename first, then the fragment's own fields.
 */
package com.nordavan.callin.mutation.content.room.canvas.media.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.CanvasMediaItemImpl_ResponseAdapter
import com.nordavan.callin.mutation.content.room.canvas.media.CreateCanvasMediaVideoMutation

object CreateCanvasMediaVideoMutation_ResponseAdapter {
  /**
   * Top-level adapter: if the createCanvasMediaVideo field is absent, the !! in fromJson throws a
   * NullPointerException instead of returning null.
   */
  object Data : Adapter<CreateCanvasMediaVideoMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "createCanvasMediaVideo"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateCanvasMediaVideoMutation.Data {
      var createCanvasMediaVideo: CreateCanvasMediaVideoMutation.CreateCanvasMediaVideo? = null
      while (true) {
        // selectName gives 0 only for the one listed name; any other result ends the loop, because
        // no wanted field is left.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object, which lets the inner adapter call rewind() on it
          // and read it twice.
          0 -> createCanvasMediaVideo = CreateCanvasMediaVideo.obj(
              true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CreateCanvasMediaVideoMutation.Data(
        createCanvasMediaVideo = createCanvasMediaVideo!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateCanvasMediaVideoMutation.Data,
    ) {
      writer.name("createCanvasMediaVideo")
      CreateCanvasMediaVideo.obj(
          true).toJson(writer, customScalarAdapters, value.createCanvasMediaVideo)
    }
  }

  /**
   * Reads each object in two passes: once for __typename, then again from the start for the
   * fragment fields.
   */
  object CreateCanvasMediaVideo : Adapter<CreateCanvasMediaVideoMutation.CreateCanvasMediaVideo>
      {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateCanvasMediaVideoMutation.CreateCanvasMediaVideo {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The loop has already moved past the fields, so rewinding to the object's first field is
      // what lets the fragment adapter see every field, whatever order they arrived in.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      // __typename!! throws if the object had no __typename field.
      return CreateCanvasMediaVideoMutation.CreateCanvasMediaVideo(
            __typename = __typename!!,
            fragments = fragments
          )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateCanvasMediaVideoMutation.CreateCanvasMediaVideo,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment fields go into the same object that already holds __typename, with no name of
      // their own.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments :
        Adapter<CreateCanvasMediaVideoMutation.CreateCanvasMediaVideo.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          CreateCanvasMediaVideoMutation.CreateCanvasMediaVideo.Fragments {
        // Rewinds again, so this adapter starts from the object's first field wherever the caller
        // left the reader.
        reader.rewind()
        val canvasMediaItem = CanvasMediaItemImpl_ResponseAdapter.CanvasMediaItem.fromJson(reader,
            customScalarAdapters)

        return CreateCanvasMediaVideoMutation.CreateCanvasMediaVideo.Fragments(
          canvasMediaItem = canvasMediaItem
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: CreateCanvasMediaVideoMutation.CreateCanvasMediaVideo.Fragments,
      ) {
        CanvasMediaItemImpl_ResponseAdapter.CanvasMediaItem.toJson(writer, customScalarAdapters,
            value.canvasMediaItem)
      }
    }
  }
}

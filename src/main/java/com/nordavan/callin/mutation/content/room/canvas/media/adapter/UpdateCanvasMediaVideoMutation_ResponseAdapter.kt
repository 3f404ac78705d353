/*
 * Converts the JSON response of the video-update mutation to and from its Kotlin model. Data reads
 * the single top-level field and hands the nested object, buffered, to UpdateCanvasMediaVideo.
 * That adapter reads __typename, rewinds, and lets Fragments parse the same object as a
 * CanvasMediaItem. The rewinds only work because the object was buffered first. toJson mirrors
 * this, writing __typename and then the fragment's fields inside one object.
 */
package com.nordavan.callin.mutation.content.room.canvas.media.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.CanvasMediaItem
import com.nordavan.callin.fragment.CanvasMediaItemImpl_ResponseAdapter
import com.nordavan.callin.mutation.content.room.canvas.media.UpdateCanvasMediaVideoMutation

object UpdateCanvasMediaVideoMutation_ResponseAdapter {
  object Data : Adapter<UpdateCanvasMediaVideoMutation.Data> {
    /**
     * The when below relies on selectName returning the position in this list, so index 0 is
     * updateCanvasMediaVideo.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "updateCanvasMediaVideo"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateCanvasMediaVideoMutation.Data {
      var _updateCanvasMediaVideo_var: UpdateCanvasMediaVideoMutation.UpdateCanvasMediaVideo? =
          null
      while (true) {
        // Reading stops at the first selectName result other than 0; if the key appears twice, the
        // later value wins.
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffering with obj(true) is what allows the rewind calls in UpdateCanvasMediaVideo and
          // Fragments to re-read this object.
          0 ->
            _updateCanvasMediaVideo_var = UpdateCanvasMediaVideo.obj(
          true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without updateCanvasMediaVideo makes !! throw NullPointerException, because the
      // model requires the field.
      return UpdateCanvasMediaVideoMutation.Data(
        updateCanvasMediaVideo = _updateCanvasMediaVideo_var!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateCanvasMediaVideoMutation.Data,
    ) {
      writer.name("updateCanvasMediaVideo")
      // The wrapper writes the object's braces, and UpdateCanvasMediaVideo fills in the fields
      // between them.
      UpdateCanvasMediaVideo.obj(
          true).toJson(writer, customScalarAdapters, value.updateCanvasMediaVideo)
    }
  }

  object UpdateCanvasMediaVideo : Adapter<UpdateCanvasMediaVideoMutation.UpdateCanvasMediaVideo> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateCanvasMediaVideoMutation.UpdateCanvasMediaVideo {
      var __typename: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename =
              StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Resets to the start of the object, because reading __typename may already have moved past
      // fields that the fragment needs.
      reader.rewind()
      val _fragments_var: UpdateCanvasMediaVideoMutation.UpdateCanvasMediaVideo.Fragments =
          Fragments.fromJson(reader, customScalarAdapters)
      // Fails with NullPointerException if no __typename key was read.
      return UpdateCanvasMediaVideoMutation.UpdateCanvasMediaVideo(
        __typename = __typename!!,
        fragments = _fragments_var
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateCanvasMediaVideoMutation.UpdateCanvasMediaVideo,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields go directly into the object that already holds __typename, not under a
      // separate key.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<UpdateCanvasMediaVideoMutation.UpdateCanvasMediaVideo.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          UpdateCanvasMediaVideoMutation.UpdateCanvasMediaVideo.Fragments {
        // Rewinds once more, so the parse starts at the object's first field however the caller
        // left the reader.
        reader.rewind()
        val canvasMediaItemImpl: CanvasMediaItem = CanvasMediaItemImpl_ResponseAdapter.CanvasMediaItem.fromJson(reader, customScalarAdapters)
        return UpdateCanvasMediaVideoMutation.UpdateCanvasMediaVideo.Fragments(
        		canvasMediaItem = canvasMediaItemImpl
        	)
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: UpdateCanvasMediaVideoMutation.UpdateCanvasMediaVideo.Fragments,
      ) {
        CanvasMediaItemImpl_ResponseAdapter.CanvasMediaItem.toJson(writer, customScalarAdapters, value.canvasMediaItem)
      }
    }
  }
}

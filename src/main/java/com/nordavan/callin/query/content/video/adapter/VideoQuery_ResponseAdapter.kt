/*
 * Converts the video query response between JSON and typed objects. Its single required "video"
 * object carries a __typename plus the fields of a VideoItem fragment, which
 * VideoItemImpl_ResponseAdapter reads. Data wraps Video with obj(true), which buffers the whole
 * object so the reader can be rewound. Video reads __typename, rewinds, and lets the private
 * Fragments adapter read the same object again from its start. When writing, the fragment's fields
 * go into the same object right after __typename.
 */
package com.nordavan.callin.query.content.video.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.VideoItemImpl_ResponseAdapter
import com.nordavan.callin.query.content.video.VideoQuery

object VideoQuery_ResponseAdapter {
  object Data : Adapter<VideoQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "video",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoQuery.Data {
      var video: VideoQuery.Video? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the video object. Without that buffering, the rewind calls in Video
          // and Fragments could not return to the object's start.
          0 -> video = VideoQuery_ResponseAdapter.Video.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return VideoQuery.Data(
        video = video!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoQuery.Data) {
      writer.name("video")
      VideoQuery_ResponseAdapter.Video.obj(true).toJson(writer, customScalarAdapters, value.video)
    }
  }

  object Video : Adapter<VideoQuery.Video> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoQuery.Video {
      var __typename: String? = null
      while (true) {
        // Only __typename is picked out here. The other keys belong to the fragment and are read
        // after the rewind.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns the reader to the start of the buffered object, so the fragment adapter sees all
      // its fields, including those already passed while looking for __typename.
      reader.rewind()
      val fragments: VideoQuery.Video.Fragments =
        Fragments.fromJson(reader, customScalarAdapters)


      // __typename is required; if it was absent, !! throws NullPointerException.
      return VideoQuery.Video(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoQuery.Video) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same open object with no key of their own. The
      // output is therefore one flat object, not a nested fragments entry.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<VideoQuery.Video.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoQuery.Video.Fragments {
        // Rewinds again so the fragment read starts at the object's beginning, however far the
        // caller advanced.
        reader.rewind()
        val videoItem = VideoItemImpl_ResponseAdapter.VideoItem.fromJson(reader, customScalarAdapters)

        return VideoQuery.Video.Fragments(
          videoItem = videoItem
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoQuery.Video.Fragments) {
        VideoItemImpl_ResponseAdapter.VideoItem.toJson(writer, customScalarAdapters, value.videoItem)
      }
    }
  }
}

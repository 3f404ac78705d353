/*
 * Converts the paginated videos query response between JSON and typed objects. Data reads the
 * required "videos" page object through Videos, which reads a nullable cursor, a required
 * hasNextPage flag and a required "videos" list. Each list element goes to Video, which reads
 * __typename and then rewinds so the private Fragments adapter can read the VideoItem fragment
 * from the same object. List elements use obj(true), so each element is buffered and can be
 * rewound. Writing follows the same path and merges fragment fields into each element's object.
 */
package com.nordavan.callin.query.content.video.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.VideoItemImpl_ResponseAdapter
import com.nordavan.callin.query.content.video.VideosQuery

object VideosQuery_ResponseAdapter {
  object Video : Adapter<VideosQuery.Video> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideosQuery.Video {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding depends on the buffered reader supplied by obj(true) in Videos. Without it, the
      // fragment adapter would start after the keys already consumed.
      reader.rewind()
      val fragments: VideosQuery.Video.Fragments =
        Fragments.fromJson(reader, customScalarAdapters)


      return VideosQuery.Video(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideosQuery.Video) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields follow __typename inside the same object, so each written element stays
      // flat.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<VideosQuery.Video.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideosQuery.Video.Fragments {
        // Starts from the beginning of the element so the fragment sees every key, whatever its
        // caller already read.
        reader.rewind()
        val videoItem = VideoItemImpl_ResponseAdapter.VideoItem.fromJson(reader, customScalarAdapters)

        return VideosQuery.Video.Fragments(
          videoItem = videoItem
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideosQuery.Video.Fragments) {
        VideoItemImpl_ResponseAdapter.VideoItem.toJson(writer, customScalarAdapters, value.videoItem)
      }
    }
  }

  object Videos : Adapter<VideosQuery.Videos> {
    /**
     * Indices 0, 1 and 2 map to cursor, hasNextPage and videos in the when below. Reordering this
     * list without matching those branches would swap fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "cursor",
      "hasNextPage",
      "videos",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideosQuery.Videos {
      var cursor: String? = null
      var hasNextPage: Boolean? = null
      var videos: List<VideosQuery.Video>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // cursor uses the nullable adapter, so a JSON null is accepted, and a missing key leaves
          // it null.
          0 -> cursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Each element is buffered by obj(true) and then parsed by Video; list() handles the
          // enclosing array.
          2 -> videos = VideosQuery_ResponseAdapter.Video.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // hasNextPage and videos are required, so a missing key makes !! throw NullPointerException.
      // A missing cursor passes through as null.
      return VideosQuery.Videos(
        cursor = cursor,
        hasNextPage = hasNextPage!!,
        videos = videos!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideosQuery.Videos) {
      writer.name("cursor")
      // A null cursor is written as an explicit JSON null rather than being left out.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cursor)
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
      writer.name("videos")
      VideosQuery_ResponseAdapter.Video.obj(true).list().toJson(writer, customScalarAdapters, value.videos)
    }
  }

  object Data : Adapter<VideosQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "videos",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideosQuery.Data {
      var videos: VideosQuery.Videos? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The page object uses unbuffered obj() because Videos never rewinds; buffering happens
          // per list element instead.
          0 -> videos = VideosQuery_ResponseAdapter.Videos.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return VideosQuery.Data(
        videos = videos!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideosQuery.Data) {
      writer.name("videos")
      VideosQuery_ResponseAdapter.Videos.obj().toJson(writer, customScalarAdapters, value.videos)
    }
  }
}

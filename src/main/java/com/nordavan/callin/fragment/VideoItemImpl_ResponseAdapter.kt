/*
 * Converts the VideoItem fragment between Apollo JSON and its Kotlin model, in both directions.
 * VideoItem.fromJson walks the object's keys with selectName and hands each value to a scalar
 * adapter or to a nested adapter. The nested HighestQualityFile and Analytic adapters read
 * __typename, rewind the reader and parse the same object again through another fragment's
 * adapter. Writing mirrors reading: names are written in a fixed order, and fragment fields are
 * delegated to those same external adapters. Rewinding only works because the nested objects are
 * read through obj(true), which buffers them.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.type.Visibility
import com.nordavan.callin.type.adapter.Visibility_ResponseAdapter

object VideoItemImpl_ResponseAdapter {
  object VideoItem : Adapter<com.nordavan.callin.fragment.VideoItem> {
    /**
     * selectName returns an index into this list, and the when branches in fromJson match those
     * indices, so reordering or inserting names here silently shifts which adapter reads which
     * key.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "createdAt", "description",
        "url", "thumbnail", "duration", "visibility", "highestQualityFile", "analytics")

    /**
     * Each local stays null until its key is read, so keys may arrive in any order. The else
     * branch ends the loop once selectName yields no index from the list.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.nordavan.callin.fragment.VideoItem {
      var _id: String? = null
      var _title: String? = null
      var _createdAt: Long? = null
      var _description: String? = null
      var _url: String? = null
      var _thumbnail: String? = null
      var _duration: Double? = null
      var _visibility: Visibility? = null
      var _highestQualityFile: com.nordavan.callin.fragment.VideoItem.HighestQualityFile? = null
      var _analytics: List<com.nordavan.callin.fragment.VideoItem.Analytic>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _createdAt = LongAdapter.fromJson(reader, customScalarAdapters)
          3 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _thumbnail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _duration = DoubleAdapter.fromJson(reader, customScalarAdapters)
          7 -> _visibility = Visibility_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // The nested object is read buffered so that HighestQualityFile.fromJson can rewind it.
          // Wrapping in nullable() lets a JSON null become a Kotlin null.
          8 -> _highestQualityFile = HighestQualityFile.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          // The list itself may be null, but each element goes through the non-nullable object
          // adapter, so a null element inside the list is not accepted here.
          9 -> _analytics = Analytic.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The !! assertions throw a NullPointerException if a required key never appeared in the
      // object. Only thumbnail, highestQualityFile and analytics may pass through as null.
      return com.nordavan.callin.fragment.VideoItem(
        id = _id!!,
        title = _title!!,
        createdAt = _createdAt!!,
        description = _description!!,
        url = _url!!,
        thumbnail = _thumbnail,
        duration = _duration!!,
        visibility = _visibility!!,
        highestQualityFile = _highestQualityFile,
        analytics = _analytics
      )
    }

    /**
     * Writes only name/value pairs and never calls beginObject or endObject, so the writer must
     * already be inside an open object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.nordavan.callin.fragment.VideoItem
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("createdAt")
      LongAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("thumbnail")
      // A null thumbnail is written as a JSON null rather than being omitted.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("duration")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("visibility")
      Visibility_ResponseAdapter.toJson(writer, customScalarAdapters, value.visibility)
      writer.name("highestQualityFile")
      HighestQualityFile.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.highestQualityFile)
      writer.name("analytics")
      Analytic.obj(true).list().nullable().toJson(writer, customScalarAdapters,
          value.analytics)
    }
  }

  /**
   * Models the object under highestQualityFile, which carries its own __typename plus the fields
   * of the VideoFileBasicItem fragment.
   */
  object HighestQualityFile : Adapter<com.nordavan.callin.fragment.VideoItem.HighestQualityFile> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.nordavan.callin.fragment.VideoItem.HighestQualityFile {
      // RESPONSE_NAMES holds only __typename, so this loop ends at the first index it cannot
      // match. The remaining fields are left for the fragment adapter.
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Moves back to the start of the buffered object so that the fragment adapter sees every
      // field, including those already passed. Without the obj(true) buffering set up in
      // VideoItem.fromJson, this rewind has nothing to replay.
      reader.rewind()
      val fragments = HighestQualityFile.Fragments.fromJson(reader, customScalarAdapters)
      return com.nordavan.callin.fragment.VideoItem.HighestQualityFile(
        __typename = __typename!!, 
        fragments = fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.nordavan.callin.fragment.VideoItem.HighestQualityFile
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written into the same object directly after __typename, so the
      // output is one flat object and not a nested one.
      HighestQualityFile.Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Private, so it is reached only through HighestQualityFile's fromJson and toJson.
     */
    private object Fragments :
        Adapter<com.nordavan.callin.fragment.VideoItem.HighestQualityFile.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.nordavan.callin.fragment.VideoItem.HighestQualityFile.Fragments {
        // Rewinds on its own account, so parsing starts at the object's first name no matter how
        // far the caller has read.
        reader.rewind()
        val videoFileBasicItem = VideoFileBasicItemImpl_ResponseAdapter.VideoFileBasicItem.fromJson(reader, customScalarAdapters)
        return com.nordavan.callin.fragment.VideoItem.HighestQualityFile.Fragments(
          videoFileBasicItem = videoFileBasicItem
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.nordavan.callin.fragment.VideoItem.HighestQualityFile.Fragments
      ) {
        VideoFileBasicItemImpl_ResponseAdapter.VideoFileBasicItem.toJson(writer, customScalarAdapters, value.videoFileBasicItem)
      }
    }
  }

  /**
   * Applied once per element of the analytics list. It follows the same read-typename, rewind and
   * reparse pattern as HighestQualityFile, but delegates to the VideoAnalyticsItem fragment.
   */
  object Analytic : Adapter<com.nordavan.callin.fragment.VideoItem.Analytic> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.nordavan.callin.fragment.VideoItem.Analytic {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same reason as in HighestQualityFile: the fragment adapter has to re-read the whole
      // element from its first name.
      reader.rewind()
      val fragments = Analytic.Fragments.fromJson(reader, customScalarAdapters)
      return com.nordavan.callin.fragment.VideoItem.Analytic(
        __typename = __typename!!, 
        fragments = fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.nordavan.callin.fragment.VideoItem.Analytic
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Appends the analytics fragment's fields to the element object after __typename, keeping
      // the element flat.
      Analytic.Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<com.nordavan.callin.fragment.VideoItem.Analytic.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.nordavan.callin.fragment.VideoItem.Analytic.Fragments {
        // Restarts at the element's first name, so the fragment adapter receives the complete
        // object.
        reader.rewind()
        val videoAnalyticsItem =
            VideoAnalyticsItemImpl_ResponseAdapter.VideoAnalyticsItem.fromJson(reader,
            customScalarAdapters)
        return com.nordavan.callin.fragment.VideoItem.Analytic.Fragments(
          videoAnalyticsItem = videoAnalyticsItem
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.nordavan.callin.fragment.VideoItem.Analytic.Fragments
      ) {
        // The whole value is delegated, so the set and order of written fields is decided entirely
        // by VideoAnalyticsItemImpl_ResponseAdapter.
        VideoAnalyticsItemImpl_ResponseAdapter.VideoAnalyticsItem.toJson(writer,
            customScalarAdapters, value.videoAnalyticsItem)
      }
    }
  }
}

/*
 * Converts TemplateItem and its nested VideoUrl to and from JSON response objects. fromJson walks
 * the object's keys with selectName against RESPONSE_NAMES and stores each matched value in a
 * local. It builds the data class once selectName gives no further match, and it reads videoUrl by
 * delegating to the VideoUrl adapter. toJson writes every field in one fixed order, and it
 * includes channelId and s720 even when they are null.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object TemplateItemImpl_ResponseAdapter {
  object TemplateItem : Adapter<com.nordavan.callin.fragment.TemplateItem> {
    /**
     * Order matters: each name's index is the case number fromJson switches on, so reordering this
     * list without the when branches would put values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
    	"id",
    	"title",
    	"description",
    	"thumbnail",
    	"channelId",
    	"videoUrl"
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): com.nordavan.callin.fragment.TemplateItem {
      var id: String? = null
      var title: String? = null
      var description: String? = null
      var thumbnail: String? = null
      var channelId: String? = null
      var videoUrl: com.nordavan.callin.fragment.TemplateItem.VideoUrl? = null
      // Keys may arrive in any order, and a key seen twice keeps its last value; for example, a
      // "thumbnail" key makes selectName return 3, which fills thumbnail.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            id = StringAdapter.fromJson(reader, customScalarAdapters)

          1 ->
            title = StringAdapter.fromJson(reader, customScalarAdapters)

          2 ->
            description = StringAdapter.fromJson(reader, customScalarAdapters)

          3 ->
            thumbnail = StringAdapter.fromJson(reader, customScalarAdapters)

          4 ->
            channelId = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          // obj() wraps the VideoUrl adapter so the nested JSON object is entered and left around
          // its own field loop.
          5 ->
            videoUrl =
                VideoUrl.obj().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // Required fields use !!, so a response missing id, title, description, thumbnail or
      // videoUrl throws NullPointerException here, while a missing channelId simply stays null.
      return com.nordavan.callin.fragment.TemplateItem(
        id = id!!,
        title = title!!,
        description = description!!,
        thumbnail = thumbnail!!,
        channelId = channelId,
        videoUrl = videoUrl!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.nordavan.callin.fragment.TemplateItem
    ) {
      // Only names and values are written here; opening and closing the surrounding object is left
      // to the caller, as obj() does for the nested VideoUrl.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)

      writer.name("thumbnail")
      StringAdapter.toJson(writer, customScalarAdapters, value.thumbnail)

      writer.name("channelId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.channelId)

      writer.name("videoUrl")
      VideoUrl.obj().toJson(writer, customScalarAdapters, value.videoUrl)
    }
  }

  object VideoUrl : Adapter<com.nordavan.callin.fragment.TemplateItem.VideoUrl> {
    val RESPONSE_NAMES: List<String> = listOf(
    	"s720"
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): com.nordavan.callin.fragment.TemplateItem.VideoUrl {
      // If s720 is absent or JSON null, VideoUrl is still built with s720 set to null, so this
      // adapter never fails on a missing key.
      var s720: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            s720 = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      return com.nordavan.callin.fragment.TemplateItem.VideoUrl(
        s720 = s720
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.nordavan.callin.fragment.TemplateItem.VideoUrl
    ) {
      writer.name("s720")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.s720)
    }
  }
}

/*
 * Converts the CustomRtmpItem fragment between JSON and its data class. fromJson collects the five
 * fields into nullable locals in whatever order the reader yields them, then builds the item.
 * toJson writes the fields back in a fixed order. Neither method opens or closes the JSON object
 * itself; CustomRtmpItemImpl.adapter() wraps this adapter with obj() for that.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CustomRtmpItemImpl_ResponseAdapter {
  object CustomRtmpItem : Adapter<com.nordavan.callin.fragment.CustomRtmpItem> {
    /**
     * Each name's position in this list is the value selectName returns for it, so the order must
     * match the branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
      "icon",
      "url",
      "streamKey",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.nordavan.callin.fragment.CustomRtmpItem {
      var id: String? = null
      var name: String? = null
      var icon: String? = null
      var url: String? = null
      var streamKey: String? = null
      // The loop ends once selectName returns anything outside 0..4, and a repeated name
      // overwrites the earlier value.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> icon = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> streamKey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! checks throw a NullPointerException if id, name, icon or url never appeared; only
      // streamKey may remain null.
      return com.nordavan.callin.fragment.CustomRtmpItem(
        id = id!!,
        name = name!!,
        icon = icon!!,
        url = url!!,
        streamKey = streamKey
      )
    }

    /**
     * Each value is written right after its name, so the writer must already be inside an open
     * object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.nordavan.callin.fragment.CustomRtmpItem
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("icon")
      StringAdapter.toJson(writer, customScalarAdapters, value.icon)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("streamKey")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.streamKey)
    }
  }
}

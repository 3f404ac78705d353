/*
 * Converts CanvasMediaVideoItem to and from JSON field by field, and is used through the obj()
 * wrapper in CanvasMediaVideoItemImpl. fromJson gathers each known name into a nullable local,
 * then checks them when the object is built. toJson writes the same nine names in the same order
 * as RESPONSE_NAMES.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CanvasMediaVideoItemImpl_ResponseAdapter {
  object CanvasMediaVideoItem : Adapter<com.nordavan.callin.fragment.CanvasMediaVideoItem> {
    /**
     * The position of each name is the index that selectName returns, so this order must match the
     * cases in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "mediaId", "mediaUrl", "durationSec", "createdAt", "updatedAt", "isSaved", "shouldLoop")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.nordavan.callin.fragment.CanvasMediaVideoItem {
      var id: String? = null
      var name: String? = null
      var mediaId: String? = null
      var mediaUrl: String? = null
      var durationSec: Double? = null
      var createdAt: Long? = null
      var updatedAt: Long? = null
      var isSaved: Boolean? = null
      var shouldLoop: Boolean? = null
      while (true) {
        // Names may arrive in any order; each match fills one local. Any index outside 0 to 8 ends
        // the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> mediaId = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> mediaUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          // The only field read with a nullable adapter, so a JSON null here stays null.
          4 -> durationSec = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          5 -> createdAt = LongAdapter.fromJson(reader, customScalarAdapters)
          6 -> updatedAt = LongAdapter.fromJson(reader, customScalarAdapters)
          7 -> isSaved = BooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> shouldLoop = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! throws if its field never appeared, so every field except durationSec must be
      // present in the input. A missing durationSec simply stays null.
      return com.nordavan.callin.fragment.CanvasMediaVideoItem(
        id = id!!,
        name = name!!,
        mediaId = mediaId!!,
        mediaUrl = mediaUrl!!,
        durationSec = durationSec,
        createdAt = createdAt!!,
        updatedAt = updatedAt!!,
        isSaved = isSaved!!,
        shouldLoop = shouldLoop!!
      )
    }

    /**
     * Writes only the name/value pairs. The surrounding braces come from the obj() wrapper.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.nordavan.callin.fragment.CanvasMediaVideoItem,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("mediaId")
      StringAdapter.toJson(writer, customScalarAdapters, value.mediaId)
      writer.name("mediaUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.mediaUrl)
      writer.name("durationSec")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.durationSec)
      writer.name("createdAt")
      LongAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("updatedAt")
      LongAdapter.toJson(writer, customScalarAdapters, value.updatedAt)
      writer.name("isSaved")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isSaved)
      writer.name("shouldLoop")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.shouldLoop)
    }
  }
}

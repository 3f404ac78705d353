/*
 * Converts a CanvasTextItem between JSON and its Kotlin object, one field at a time. fromJson
 * reads keys in whatever order they arrive into nullable locals, and builds the result only once
 * the reader has no more matching names. toJson writes the nine names in a fixed order. Neither
 * method opens or closes the JSON object, so callers go through obj(), as
 * CanvasTextItemImpl.adapter() does.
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
import com.nordavan.callin.type.CanvasOverlayAlignment
import com.nordavan.callin.type.adapter.CanvasOverlayAlignment_ResponseAdapter

object CanvasTextItemImpl_ResponseAdapter {
  object CanvasTextItem : Adapter<com.nordavan.callin.fragment.CanvasTextItem> {
    /**
     * Each name's position is the index that selectName returns and that fromJson's when branches
     * match on. Reordering or inserting a name therefore means renumbering those branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "content", "verticalAlignment", "durationSec",
        "createdAt", "updatedAt", "hasBackground", "isMarquee", "isSaved")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.nordavan.callin.fragment.CanvasTextItem {
      var _id: kotlin.String? = null
      var _content: kotlin.String? = null
      var _verticalAlignment: CanvasOverlayAlignment? = null
      var _durationSec: kotlin.Double? = null
      var _createdAt: kotlin.Long? = null
      var _updatedAt: kotlin.Long? = null
      var _hasBackground: kotlin.Boolean? = null
      var _isMarquee: kotlin.Boolean? = null
      var _isSaved: kotlin.Boolean? = null
      while (true) {
        // Any result outside 0..8 ends the loop. If a key appears twice, the later value
        // overwrites the earlier one.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _content = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _verticalAlignment = CanvasOverlayAlignment_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // durationSec is the only field read through a nullable adapter and the only one left
          // nullable in the result.
          3 -> _durationSec = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          4 -> _createdAt = LongAdapter.fromJson(reader, customScalarAdapters)
          5 -> _updatedAt = LongAdapter.fromJson(reader, customScalarAdapters)
          6 -> _hasBackground = BooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> _isMarquee = BooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> _isSaved = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field except durationSec is asserted with !!. A response that lacks, for example,
      // isSaved therefore throws a NullPointerException here rather than producing a partial
      // object.
      return com.nordavan.callin.fragment.CanvasTextItem(
        id = _id!!,
        content = _content!!,
        verticalAlignment = _verticalAlignment!!,
        durationSec = _durationSec,
        createdAt = _createdAt!!,
        updatedAt = _updatedAt!!,
        hasBackground = _hasBackground!!,
        isMarquee = _isMarquee!!,
        isSaved = _isSaved!!
      )
    }

    /**
     * durationSec is written even when it is null, so the output always has all nine names.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.nordavan.callin.fragment.CanvasTextItem
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("content")
      StringAdapter.toJson(writer, customScalarAdapters, value.content)
      writer.name("verticalAlignment")
      CanvasOverlayAlignment_ResponseAdapter.toJson(writer, customScalarAdapters, value.verticalAlignment)
      writer.name("durationSec")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.durationSec)
      writer.name("createdAt")
      LongAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("updatedAt")
      LongAdapter.toJson(writer, customScalarAdapters, value.updatedAt)
      writer.name("hasBackground")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasBackground)
      writer.name("isMarquee")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isMarquee)
      writer.name("isSaved")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isSaved)
    }
  }
}

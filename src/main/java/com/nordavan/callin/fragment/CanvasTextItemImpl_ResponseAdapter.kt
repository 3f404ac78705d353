package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.type.CanvasOverlayAlignment
import com.nordavan.callin.type.adapter.CanvasOverlayAlignment_ResponseAdapter

object CanvasTextItemImpl_ResponseAdapter {
  object CanvasTextItem : Adapter<com.nordavan.callin.fragment.CanvasTextItem> {
    /**
     * The order of this list must stay in step with the when branches below, since selectName
     * returns a position in this list. Moving a name would send its value into the wrong field.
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
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _content = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _verticalAlignment = CanvasOverlayAlignment_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // durationSec alone goes through a nullable adapter, so an explicit JSON null is
          // accepted and kept as null.
          3 -> _durationSec = Adapters.NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          4 -> _createdAt = Adapters.LongAdapter.fromJson(reader, customScalarAdapters)
          5 -> _updatedAt = Adapters.LongAdapter.fromJson(reader, customScalarAdapters)
          6 -> _hasBackground = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> _isMarquee = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> _isSaved = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field except durationSec is asserted non-null here. If one of them was missing or
      // JSON null, building the item throws NullPointerException.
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

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.nordavan.callin.fragment.CanvasTextItem
    ) {
      // Fields are written in the same order as RESPONSE_NAMES. durationSec is always written, as
      // JSON null when it has no value, so a written item can be read back by fromJson.
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("content")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.content)
      writer.name("verticalAlignment")
      CanvasOverlayAlignment_ResponseAdapter.toJson(writer, customScalarAdapters, value.verticalAlignment)
      writer.name("durationSec")
      Adapters.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.durationSec)
      writer.name("createdAt")
      Adapters.LongAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("updatedAt")
      Adapters.LongAdapter.toJson(writer, customScalarAdapters, value.updatedAt)
      writer.name("hasBackground")
      Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.hasBackground)
      writer.name("isMarquee")
      Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.isMarquee)
      writer.name("isSaved")
      Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.isSaved)
    }
  }
}

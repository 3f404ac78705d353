/*
 * Turns JSON for an image media item into a CanvasMediaImageItem and back, one named field at a
 * time. fromJson collects each known field into a nullable local, then builds the item, failing if
 * a required field never arrived. toJson writes the ten fields in a fixed order. Neither method
 * opens or closes the JSON object, so callers wrap this adapter, as CanvasMediaImageItemImpl does
 * with obj().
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

public object CanvasMediaImageItemImpl_ResponseAdapter {
  public object CanvasMediaImageItem : Adapter<com.nordavan.callin.fragment.CanvasMediaImageItem> {
    /**
     * Positions in this list are the indices that fromJson branches on, so id is 0 and isSaved is
     * 9. Reordering this list without reordering the when branches would store values in the wrong
     * fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "mediaId", "mediaUrl",
        "horizontalAlignment", "verticalAlignment", "durationSec", "createdAt", "updatedAt",
        "isSaved")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.nordavan.callin.fragment.CanvasMediaImageItem {
      // Each local stays null until its key is seen, and a repeated key overwrites the earlier
      // value.
      var _id: String? = null
      var _name: String? = null
      var _mediaId: String? = null
      var _mediaUrl: String? = null
      var _horizontalAlignment: CanvasOverlayAlignment? = null
      var _verticalAlignment: CanvasOverlayAlignment? = null
      var _durationSec: Double? = null
      var _createdAt: Long? = null
      var _updatedAt: Long? = null
      var _isSaved: Boolean? = null
      while (true) {
        // Any result other than 0 to 9 takes the else branch and ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _mediaId = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _mediaUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _horizontalAlignment = CanvasOverlayAlignment_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          5 -> _verticalAlignment = CanvasOverlayAlignment_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          // durationSec is read with the nullable adapter, so a JSON null is kept as null.
          6 -> _durationSec = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          7 -> _createdAt = LongAdapter.fromJson(reader, customScalarAdapters)
          8 -> _updatedAt = LongAdapter.fromJson(reader, customScalarAdapters)
          9 -> _isSaved = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field except durationSec is asserted non-null, so a response missing, say, mediaUrl
      // throws a NullPointerException here instead of yielding a partial item.
      return com.nordavan.callin.fragment.CanvasMediaImageItem(
        id = _id!!,
        name = _name!!,
        mediaId = _mediaId!!,
        mediaUrl = _mediaUrl!!,
        horizontalAlignment = _horizontalAlignment!!,
        verticalAlignment = _verticalAlignment!!,
        durationSec = _durationSec,
        createdAt = _createdAt!!,
        updatedAt = _updatedAt!!,
        isSaved = _isSaved!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.nordavan.callin.fragment.CanvasMediaImageItem,
    ) {
      // Keys are written in the same order as RESPONSE_NAMES, each name followed by its value.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("mediaId")
      StringAdapter.toJson(writer, customScalarAdapters, value.mediaId)
      writer.name("mediaUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.mediaUrl)
      writer.name("horizontalAlignment")
      CanvasOverlayAlignment_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.horizontalAlignment)
      writer.name("verticalAlignment")
      CanvasOverlayAlignment_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.verticalAlignment)
      writer.name("durationSec")
      // A null durationSec is written out as a JSON null rather than omitted.
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.durationSec)
      writer.name("createdAt")
      LongAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("updatedAt")
      LongAdapter.toJson(writer, customScalarAdapters, value.updatedAt)
      writer.name("isSaved")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isSaved)
    }
  }
}

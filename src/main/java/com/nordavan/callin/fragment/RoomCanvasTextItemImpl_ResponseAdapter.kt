/*
 * Converts canvas text item JSON to and from RoomCanvasTextItem. The outer adapter reads the
 * scalar fields by name and hands the nested text object to the Text adapter. Text records that
 * object's __typename, rewinds, and lets its private Fragments adapter read the same object again
 * through CanvasTextItemImpl_ResponseAdapter. Writing follows the same path, so __typename and the
 * fragment's fields share one JSON object.
 */
@file:Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
        "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PackageDirectoryMismatch",
        "ObjectPropertyName", "UnusedImport", "unused", "ClassName", "REDUNDANT_PROJECTION",
        "DEPRECATION")

package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object RoomCanvasTextItemImpl_ResponseAdapter {
  object RoomCanvasTextItem : Adapter<com.nordavan.callin.fragment.RoomCanvasTextItem> {
    /**
     * selectName returns an index into this list, so each branch number in fromJson must match a
     * name's position here.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "isActive",
        "secondsRemainingIfActive",
        "attachedAt",
        "text"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.nordavan.callin.fragment.RoomCanvasTextItem {
      var __id: String? = null
      var __isActive: Boolean? = null
      var __secondsRemainingIfActive: Double? = null
      var __attachedAt: Long? = null
      var __text: com.nordavan.callin.fragment.RoomCanvasTextItem.Text? = null
      while (true) {
        // Fields may arrive in any order because matching is by name; any result outside 0 to 4,
        // including the end of the object, leaves the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // This field and attachedAt may be absent or null; a response with only id, isActive and
          // text yields an item with both set to null.
          2 ->
              __secondsRemainingIfActive =
                  NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 ->
              __attachedAt =
                  LongAdapter.nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object so that Text.fromJson can rewind over it after
          // reading __typename.
          4 -> __text =
              Text.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! checks make id, isActive and text required: if any was missing, this throws a
      // NullPointerException instead of building a partial item.
      return com.nordavan.callin.fragment.RoomCanvasTextItem(
        id = __id!!,
        isActive = __isActive!!,
        secondsRemainingIfActive = __secondsRemainingIfActive,
        attachedAt = __attachedAt,
        text = __text!!
      )
    }

    /**
     * No beginObject or endObject is written here, so the caller must open and close the
     * surrounding object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.nordavan.callin.fragment.RoomCanvasTextItem,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("isActive")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
      writer.name("secondsRemainingIfActive")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters,
          value.secondsRemainingIfActive)
      writer.name("attachedAt")
      LongAdapter.nullable().toJson(writer, customScalarAdapters, value.attachedAt)
      writer.name("text")
      Text.obj(true).toJson(writer, customScalarAdapters, value.text)
    }
  }

  object Text : Adapter<com.nordavan.callin.fragment.RoomCanvasTextItem.Text> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.nordavan.callin.fragment.RoomCanvasTextItem.Text {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The loop has already moved past the fields, so the reader goes back to the object's start;
      // this depends on the buffering requested by obj(true).
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)

      return com.nordavan.callin.fragment.RoomCanvasTextItem.Text(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.nordavan.callin.fragment.RoomCanvasTextItem.Text,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No new object is started, so the fragment's fields land beside __typename in the same JSON
      // object.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<com.nordavan.callin.fragment.RoomCanvasTextItem.Text.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.nordavan.callin.fragment.RoomCanvasTextItem.Text.Fragments {
        // Rewinds again so the fragment adapter starts at the object's first field whatever was
        // read before.
        reader.rewind()
        val canvasTextItem = CanvasTextItemImpl_ResponseAdapter.CanvasTextItem.fromJson(
            reader, customScalarAdapters)
        return com.nordavan.callin.fragment.RoomCanvasTextItem.Text.Fragments(
          canvasTextItem = canvasTextItem
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.nordavan.callin.fragment.RoomCanvasTextItem.Text.Fragments,
      ) {
        CanvasTextItemImpl_ResponseAdapter.CanvasTextItem.toJson(writer, customScalarAdapters,
            value.canvasTextItem)
      }
    }
  }
}

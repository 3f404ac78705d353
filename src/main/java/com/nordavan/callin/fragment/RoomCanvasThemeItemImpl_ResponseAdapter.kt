/*
 * Converts room canvas theme item JSON to and from RoomCanvasThemeItem. The outer adapter reads
 * id, theme and isActive by name and hands the theme object to the Theme adapter. Theme reads that
 * object's __typename, rewinds, and lets its private Fragments adapter parse the same object
 * through CanvasThemeItemImpl_ResponseAdapter. Writing reverses the path, placing __typename and
 * the fragment's fields in one JSON object.
 */
@file:Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
        "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PackageDirectoryMismatch",
        "ObjectPropertyName", "UnusedImport", "unused", "ClassName", "REDUNDANT_PROJECTION",
        "DEPRECATION")

package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object RoomCanvasThemeItemImpl_ResponseAdapter {
  object RoomCanvasThemeItem : Adapter<com.nordavan.callin.fragment.RoomCanvasThemeItem> {
    /**
     * Positions here are the indices selectName returns, so the branch numbers in fromJson must
     * follow this order.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "theme",
        "isActive"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.nordavan.callin.fragment.RoomCanvasThemeItem {
      var __id: String? = null
      var __theme: com.nordavan.callin.fragment.RoomCanvasThemeItem.Theme? = null
      var __isActive: Boolean? = null
      while (true) {
        // Matching is by name, so field order in the JSON does not matter; any result outside 0 to
        // 2, including the end of the object, ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // id is nullable, so a missing or null id simply stays null.
          0 -> __id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the theme object, which the rewinds in Theme and Fragments need.
          1 -> __theme = Theme.obj(true).fromJson(reader, customScalarAdapters)
          2 -> __isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // theme and isActive are required: if either was missing, the !! throws a
      // NullPointerException rather than returning a partial item.
      return com.nordavan.callin.fragment.RoomCanvasThemeItem(
        id = __id,
        theme = __theme!!,
        isActive = __isActive!!
      )
    }

    /**
     * Writes names and values only; the surrounding object must already be open, as the obj
     * wrapper in RoomCanvasThemeItemImpl.adapter arranges.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.nordavan.callin.fragment.RoomCanvasThemeItem,
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("theme")
      Theme.obj(true).toJson(writer, customScalarAdapters, value.theme)
      writer.name("isActive")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
    }
  }

  object Theme : Adapter<com.nordavan.callin.fragment.RoomCanvasThemeItem.Theme> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.nordavan.callin.fragment.RoomCanvasThemeItem.Theme {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The loop has read past the fields, so the reader returns to the object's start before the
      // fragment adapter reads it.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)

      return com.nordavan.callin.fragment.RoomCanvasThemeItem.Theme(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.nordavan.callin.fragment.RoomCanvasThemeItem.Theme,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written into the same object, directly after __typename.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<com.nordavan.callin.fragment.RoomCanvasThemeItem.Theme.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.nordavan.callin.fragment.RoomCanvasThemeItem.Theme.Fragments {
        // Rewinds again so the fragment adapter always begins at the object's first field.
        reader.rewind()
        val canvasThemeItem = CanvasThemeItemImpl_ResponseAdapter.CanvasThemeItem.fromJson(reader,
            customScalarAdapters)
        return com.nordavan.callin.fragment.RoomCanvasThemeItem.Theme.Fragments(
          canvasThemeItem = canvasThemeItem
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.nordavan.callin.fragment.RoomCanvasThemeItem.Theme.Fragments,
      ) {
        CanvasThemeItemImpl_ResponseAdapter.CanvasThemeItem.toJson(writer, customScalarAdapters,
            value.canvasThemeItem)
      }
    }
  }
}

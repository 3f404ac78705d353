/*
 * Reads and writes the JSON response of SavedCanvasThemeQuery. Data reads the single
 * savedCanvasThemes object through SavedCanvasThemes, which reads the paging fields and a list of
 * Theme entries. Each Theme reads __typename, then rewinds the reader so Fragments can read the
 * same object again through CanvasThemeItemImpl_ResponseAdapter. toJson writes the fields in the
 * same order. Any required key still null after the read loop makes fromJson throw a
 * NullPointerException at the !! check.
 */
package com.nordavan.callin.query.content.canvas.theme.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.CanvasThemeItemImpl_ResponseAdapter
import com.nordavan.callin.query.content.canvas.theme.SavedCanvasThemeQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "RemoveExplicitTypeArguments", "UNUSED_VARIABLE", "OPT_IN_USAGE")
object SavedCanvasThemeQuery_ResponseAdapter {
  object Data : Adapter<SavedCanvasThemeQuery.Data> {
    /**
     * The position of each name in this list is the index selectName returns, so it must stay in
     * step with the when branches in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("savedCanvasThemes")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SavedCanvasThemeQuery.Data {
      var savedCanvasThemes: SavedCanvasThemeQuery.SavedCanvasThemes? = null

      // Each pass reads one known key and its value. Any index other than a listed branch ends the
      // loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> savedCanvasThemes = SavedCanvasThemes.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws if savedCanvasThemes never appeared in the object.
      return SavedCanvasThemeQuery.Data(
        savedCanvasThemes = savedCanvasThemes!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SavedCanvasThemeQuery.Data,
    ) {
      writer.name("savedCanvasThemes")
      // obj() wraps the nested adapter so the value is written inside its own begin and end
      // object.
      SavedCanvasThemes.obj().toJson(writer, customScalarAdapters, value.savedCanvasThemes)
    }
  }

  object SavedCanvasThemes : Adapter<SavedCanvasThemeQuery.SavedCanvasThemes> {
    public val RESPONSE_NAMES: List<String> = listOf("hasNextPage", "cursor", "themes")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SavedCanvasThemeQuery.SavedCanvasThemes {
      var hasNextPage: Boolean? = null
      var cursor: String? = null
      var themes: List<SavedCanvasThemeQuery.Theme>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The index order here matches RESPONSE_NAMES: 0 is hasNextPage, 1 is cursor and 2 is
          // themes.
          0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // cursor stays null both when the key is absent and when the JSON value is null, so it
          // is the one field here without a !! check.
          1 -> cursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each theme object in memory, which is what lets Theme.fromJson call
          // rewind and read the object twice.
          2 -> themes = Theme.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // hasNextPage and themes are required, so a response missing either throws here.
      return SavedCanvasThemeQuery.SavedCanvasThemes(
        hasNextPage = hasNextPage!!,
        cursor = cursor,
        themes = themes!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SavedCanvasThemeQuery.SavedCanvasThemes,
    ) {
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)

      writer.name("cursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cursor)

      writer.name("themes")
      Theme.obj(true).list().toJson(writer, customScalarAdapters, value.themes)
    }
  }

  object Theme : Adapter<SavedCanvasThemeQuery.Theme> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SavedCanvasThemeQuery.Theme {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Goes back to the start of the buffered theme object so the fragment adapter sees every
      // field, including __typename, again.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)

      return SavedCanvasThemeQuery.Theme(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SavedCanvasThemeQuery.Theme,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment fields are written into the same object right after __typename, with no
      // nesting of their own.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<SavedCanvasThemeQuery.Theme.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          SavedCanvasThemeQuery.Theme.Fragments {
        // Rewinds again so the fragment read always starts at the beginning of the object,
        // wherever the caller left the reader.
        reader.rewind()
        val canvasThemeItem = CanvasThemeItemImpl_ResponseAdapter.CanvasThemeItem.fromJson(reader,
            customScalarAdapters)

        return SavedCanvasThemeQuery.Theme.Fragments(
          canvasThemeItem = canvasThemeItem
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: SavedCanvasThemeQuery.Theme.Fragments,
      ) {
        CanvasThemeItemImpl_ResponseAdapter.CanvasThemeItem.toJson(writer, customScalarAdapters,
            value.canvasThemeItem)
      }
    }
  }
}

/*
 * Converts the JSON response of the saved canvas text query into typed objects and back. Data
 * reads the top-level savedCanvasText object through SavedCanvasText, which reads the paging
 * fields and hands each element of the texts array to Text. Text reads __typename, then rewinds
 * the same object so Fragments can parse it again with the shared CanvasTextItem fragment adapter.
 * Writing follows the same nesting in reverse, with no state kept between calls.
 */
package com.nordavan.callin.query.content.canvas.text.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.fragment.CanvasTextItemImpl_ResponseAdapter
import com.nordavan.callin.query.content.canvas.text.SavedCanvasTextQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object SavedCanvasTextQuery_ResponseAdapter {
    /**
     * Parses the response root, whose only expected key is savedCanvasText.
     */
    object Data : Adapter<SavedCanvasTextQuery.Data> {
        val RESPONSE_NAMES: List<String> = listOf("savedCanvasText")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.nordavan.callin.query.content.canvas.text.SavedCanvasTextQuery.Data {
          var savedCanvasText: SavedCanvasTextQuery.SavedCanvasText? = null

          while (true) {
            // selectName returns the index of the next matching key in RESPONSE_NAMES, and any
            // other result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> savedCanvasText = SavedCanvasText.obj().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // If savedCanvasText never appeared, the !! throws a NullPointerException instead of
          // building a partial Data.
          return SavedCanvasTextQuery.Data(
            savedCanvasText = savedCanvasText!!
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SavedCanvasTextQuery.Data) {
          writer.name("savedCanvasText")
          SavedCanvasText.obj().toJson(writer, customScalarAdapters, value.savedCanvasText)
        }
    }

    /**
     * Reads one page of results. hasNextPage and texts are required and cursor may be null,
     * matching the Boolean!, String and [CanvasText!]! types in the selections.
     */
    object SavedCanvasText : Adapter<SavedCanvasTextQuery.SavedCanvasText> {
        val RESPONSE_NAMES: List<String> = listOf("hasNextPage", "cursor", "texts")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.nordavan.callin.query.content.canvas.text.SavedCanvasTextQuery.SavedCanvasText {
          var hasNextPage: Boolean? = null
          var cursor: String? = null
          var texts: List<SavedCanvasTextQuery.Text>? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
              1 -> cursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              // obj(true) buffers each list element so the rewind inside Text.fromJson can re-read
              // that element.
              2 -> texts = Text.obj(true).list().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // A missing hasNextPage or texts throws here, while a missing or null cursor just stays
          // null.
          return SavedCanvasTextQuery.SavedCanvasText(
            hasNextPage = hasNextPage!!,
            cursor = cursor,
            texts = texts!!
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SavedCanvasTextQuery.SavedCanvasText) {
          writer.name("hasNextPage")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)

          writer.name("cursor")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.cursor)

          writer.name("texts")
          // This buffered object adapter is the same one used when reading, so both directions
          // treat each element alike.
          Text.obj(true).list().toJson(writer, customScalarAdapters, value.texts)
        }
    }

    /**
     * Reads one text element whose fields are split between __typename and the CanvasTextItem
     * fragment, both stored in the same JSON object.
     */
    object Text : Adapter<SavedCanvasTextQuery.Text> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.nordavan.callin.query.content.canvas.text.SavedCanvasTextQuery.Text {
          var __typename: String? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // The fragment fields live in the same object, so read it again from the start
          reader.rewind()
          // Fragments consumes the whole object a second time, so this call must come after the
          // __typename loop and the rewind.
          val fragments = Fragments.fromJson(reader, customScalarAdapters)
          return SavedCanvasTextQuery.Text(
            __typename = __typename!!,
            fragments = fragments
          )
        }

        /**
         * The fragment fields are written into the same JSON object right after __typename, not
         * nested under a separate key.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SavedCanvasTextQuery.Text) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

          Fragments.toJson(writer, customScalarAdapters, value.fragments)
        }

        /**
         * Wraps the CanvasTextItem fragment adapter so its result is stored in Text.Fragments.
         */
        private object Fragments : Adapter<SavedCanvasTextQuery.Text.Fragments> {
          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.nordavan.callin.query.content.canvas.text.SavedCanvasTextQuery.Text.Fragments {
            // The reader is rewound again here so that the fragment adapter always starts from the
            // first key of the buffered element.
            reader.rewind()
            val canvasTextItem = CanvasTextItemImpl_ResponseAdapter.CanvasTextItem.fromJson(reader, customScalarAdapters)

            return SavedCanvasTextQuery.Text.Fragments(
              canvasTextItem = canvasTextItem
            )
          }

          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SavedCanvasTextQuery.Text.Fragments) {
            CanvasTextItemImpl_ResponseAdapter.CanvasTextItem.toJson(writer, customScalarAdapters, value.canvasTextItem)
          }
        }
    }
}

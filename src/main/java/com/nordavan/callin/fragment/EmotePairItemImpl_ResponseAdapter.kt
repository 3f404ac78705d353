/*
 * Converts EmotePairItem between JSON and its data class. fromJson reads name and file in any
 * order, and toJson writes them as name then file. The enclosing object braces come from the obj()
 * wrapper in EmotePairItemImpl.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EmotePairItemImpl_ResponseAdapter {
  object EmotePairItem : Adapter<com.nordavan.callin.fragment.EmotePairItem> {
    val RESPONSE_NAMES: List<String> = listOf(
      "name",
      "file",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.nordavan.callin.fragment.EmotePairItem {
      var name: String? = null
      var file: String? = null
      // For {"name":"a","file":"b"}, selectName returns 0, then 1, then a value outside that
      // range, which ends the loop with name="a" and file="b". A missing key makes the !! below
      // throw.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> file = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.nordavan.callin.fragment.EmotePairItem(
        name = name!!,
        file = file!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.nordavan.callin.fragment.EmotePairItem
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("file")
      StringAdapter.toJson(writer, customScalarAdapters, value.file)
    }
  }
}

/*
 * Converts the url-only VideoFileBasicItem fragment between JSON and its Kotlin data class.
 * fromJson matches field names against RESPONSE_NAMES by position, reads each match, and stops at
 * the first result that is not 0. It then builds the object, while toJson writes the single url
 * field back.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object VideoFileBasicItemImpl_ResponseAdapter {
  public object VideoFileBasicItem : Adapter<com.nordavan.callin.fragment.VideoFileBasicItem> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "url"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.nordavan.callin.fragment.VideoFileBasicItem {
      var _url: String? = null
      while (true) {
        // selectName returns the index of the next field name in RESPONSE_NAMES, so 0 means url
        // and any other value ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.nordavan.callin.fragment.VideoFileBasicItem(
        url = _url!!
      )
    }

    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.nordavan.callin.fragment.VideoFileBasicItem) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}

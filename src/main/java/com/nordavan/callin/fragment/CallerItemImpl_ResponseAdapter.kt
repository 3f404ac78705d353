/*
 * Converts CallerItem fragment data to and from JSON for the GraphQL client. fromJson collects
 * each field into a nullable local and builds the object once no listed name remains. toJson
 * writes the five fields back in a fixed order with the matching string adapters.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CallerItemImpl_ResponseAdapter {
  object CallerItem : Adapter<com.nordavan.callin.fragment.CallerItem> {
    /**
     * The order is binding: the index from selectName picks the branch below, so a new name needs
     * a branch at its position.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "topic", "photo", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.nordavan.callin.fragment.CallerItem {
      var _id: String? = null
      var _name: String? = null
      var _topic: String? = null
      var _photo: String? = null
      var _url: String? = null

      while (true) {
        // Fields are taken in whatever order the JSON sends them, and any result other than 0 to 4
        // ends the loop. id, name and topic use StringAdapter, which does not accept null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _topic = StringAdapter.fromJson(reader, customScalarAdapters)
          // photo and url use NullableStringAdapter, so a JSON null is kept as null.
          3 -> _photo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A required field missing from the JSON leaves its local null, and !! throws
      // NullPointerException. A missing photo or url simply stays null.
      return com.nordavan.callin.fragment.CallerItem(
        id = _id!!,
        name = _name!!,
        topic = _topic!!,
        photo = _photo,
        url = _url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.nordavan.callin.fragment.CallerItem,
    ) {
      // Only names and values are written; no beginObject or endObject is called here, so the
      // caller must have the object open.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("topic")
      StringAdapter.toJson(writer, customScalarAdapters, value.topic)

      writer.name("photo")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.photo)

      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}

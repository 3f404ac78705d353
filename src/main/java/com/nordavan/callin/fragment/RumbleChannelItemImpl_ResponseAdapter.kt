/*
 * Converts RumbleChannelItem fragment data to and from JSON. It reads and writes the same two
 * fields, with the same nullability, that RumbleChannelItemSelections selects. Fields are taken in
 * any order until selectName finds no further listed name.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RumbleChannelItemImpl_ResponseAdapter {
  object RumbleChannelItem : Adapter<com.nordavan.callin.fragment.RumbleChannelItem> {
    /**
     * A branch's index below must match its name's position here.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.nordavan.callin.fragment.RumbleChannelItem {
      var _id: String? = null
      var _name: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id may be null; name must be a non-null string for StringAdapter.
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing name makes !! throw NullPointerException. A missing id stays null.
      return com.nordavan.callin.fragment.RumbleChannelItem(
        id = _id,
        name = _name!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.nordavan.callin.fragment.RumbleChannelItem,
    ) {
      // Writes id, even when null, and then name, inside an object the caller has opened.
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}

/*
 * Reads and writes UserBasicItem as a flat JSON object with no nested objects. fromJson matches
 * each key to its index in RESPONSE_NAMES, keeps the last value for a repeated key, and stops at
 * the first non-match. toJson writes all four fields in list order, and it writes photo even when
 * it is null.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserBasicItemImpl_ResponseAdapter {
  object UserBasicItem : Adapter<com.nordavan.callin.fragment.UserBasicItem> {
    /**
     * Each name's position is the branch number in fromJson, so this list and the when branches
     * must change together.
     */
    val RESPONSE_NAMES: List<String> = listOf(
    	"id",
    	"displayName",
    	"username",
    	"photo"
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): com.nordavan.callin.fragment.UserBasicItem {
      var id: String? = null
      var displayName: String? = null
      var username: String? = null
      var photo: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            id = StringAdapter.fromJson(reader, customScalarAdapters)

          1 ->
            displayName = StringAdapter.fromJson(reader, customScalarAdapters)

          2 ->
            username = StringAdapter.fromJson(reader, customScalarAdapters)

          3 ->
            photo = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // A response missing id, displayName or username throws NullPointerException at the !!,
      // while a missing photo becomes null.
      return com.nordavan.callin.fragment.UserBasicItem(
        id = id!!,
        displayName = displayName!!,
        username = username!!,
        photo = photo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.nordavan.callin.fragment.UserBasicItem
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)

      writer.name("username")
      StringAdapter.toJson(writer, customScalarAdapters, value.username)

      writer.name("photo")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.photo)
    }
  }
}

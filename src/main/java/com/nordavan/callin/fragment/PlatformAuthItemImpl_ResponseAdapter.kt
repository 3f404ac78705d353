/*
 * Reads and writes the five required fields of a platform auth fragment as JSON. fromJson matches
 * keys against RESPONSE_NAMES into nullable locals, then builds PlatformAuthItem; toJson writes
 * the same keys back in list order.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PlatformAuthItemImpl_ResponseAdapter {
  object PlatformAuthItem : Adapter<com.nordavan.callin.fragment.PlatformAuthItem> {
    /**
     * selectName returns an index into this list, so its order must match the when branches.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "name",
        "icon",
        "authUrl",
        "connected"
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.nordavan.callin.fragment.PlatformAuthItem {
      var _id: String? = null
      var _name: String? = null
      var _icon: String? = null
      var _authUrl: String? = null
      var _connected: Boolean? = null
      loop@ while (true) {
        // Keys may arrive in any order; a repeated key overwrites the earlier value, and any index
        // outside 0 to 4 ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)

          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)

          2 -> _icon = StringAdapter.fromJson(reader, customScalarAdapters)

          3 -> _authUrl = StringAdapter.fromJson(reader, customScalarAdapters)

          4 -> _connected = BooleanAdapter.fromJson(reader, customScalarAdapters)

          else -> break@loop
        }
      }
      // Every field is required: an object lacking, say, connected makes !! throw instead of
      // defaulting to false.
      return com.nordavan.callin.fragment.PlatformAuthItem(
        id = _id!!,
        name = _name!!,
        icon = _icon!!,
        authUrl = _authUrl!!,
        connected = _connected!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.nordavan.callin.fragment.PlatformAuthItem,
    ) {
      // Writes names only, no object start or end, so the enclosing object must already be open.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("icon")
      StringAdapter.toJson(writer, customScalarAdapters, value.icon)
      writer.name("authUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.authUrl)
      writer.name("connected")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.connected)
    }
  }
}

/*
 * Converts between a PlatformStreamItem object and its JSON fields. fromJson reads keys in any
 * order, matches them against RESPONSE_NAMES and sends each to a scalar or enum adapter, then
 * builds the object. toJson writes all nine fields in a fixed order. Neither method opens or
 * closes the JSON object; the obj() wrapper in PlatformStreamItemImpl.adapter does that.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.nordavan.callin.type.PlatformStreamStatus
import com.nordavan.callin.type.adapter.PlatformStreamStatus_ResponseAdapter

object PlatformStreamItemImpl_ResponseAdapter {
  object PlatformStreamItem : Adapter<com.nordavan.callin.fragment.PlatformStreamItem> {
    /**
     * A key's position in this list is the branch number in fromJson, so reordering the list
     * without changing the when branches would put values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "icon", "publicUrl",
        "startedAt", "viewerCount", "status", "endedAt", "errorCode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.nordavan.callin.fragment.PlatformStreamItem {
      // Every field starts as null, so a key that never appears can be detected when the object is
      // built.
      var id: String? = null
      var name: String? = null
      var icon: String? = null
      var publicUrl: String? = null
      var startedAt: Long? = null
      var viewerCount: Int? = null
      var status: PlatformStreamStatus? = null
      var endedAt: Long? = null
      var errorCode: String? = null
      while (true) {
        // selectName yields the index of the next key in RESPONSE_NAMES, and any other result
        // leaves the loop; if a key repeats, the later value overwrites the earlier one.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> icon = StringAdapter.fromJson(reader, customScalarAdapters)
          // publicUrl, startedAt, endedAt and errorCode accept JSON null and keep it as null.
          3 -> publicUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> startedAt = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
          5 -> viewerCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // status is decoded by the enum's own response adapter, not by a plain string adapter.
          6 -> status = PlatformStreamStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          7 -> endedAt = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
          8 -> errorCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! on id, name, icon, viewerCount and status throws if that key was missing; for
      // example, {"id":"a","name":"b"} fails at icon. The four nullable fields simply stay null.
      return com.nordavan.callin.fragment.PlatformStreamItem(
        id = id!!,
        name = name!!,
        icon = icon!!,
        publicUrl = publicUrl,
        startedAt = startedAt,
        viewerCount = viewerCount!!,
        status = status!!,
        endedAt = endedAt,
        errorCode = errorCode
      )
    }

    /**
     * Nullable fields are written even when they are null, so the output always has all nine keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.nordavan.callin.fragment.PlatformStreamItem,
    ) {
      // Keys are written in the same order as RESPONSE_NAMES.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("icon")
      StringAdapter.toJson(writer, customScalarAdapters, value.icon)
      writer.name("publicUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.publicUrl)
      writer.name("startedAt")
      LongAdapter.nullable().toJson(writer, customScalarAdapters, value.startedAt)
      writer.name("viewerCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.viewerCount)
      writer.name("status")
      PlatformStreamStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("endedAt")
      LongAdapter.nullable().toJson(writer, customScalarAdapters, value.endedAt)
      writer.name("errorCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorCode)
    }
  }
}

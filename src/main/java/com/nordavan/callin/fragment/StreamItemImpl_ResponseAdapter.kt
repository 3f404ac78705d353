/*
 * Converts a StreamItem to and from JSON, one field at a time. fromJson reads whatever keys
 * arrive, in any order, into local variables. It stops when the reader reports no further known
 * name, then checks that id and status were found. toJson writes all eight fields in a fixed
 * order, nulls included. Neither method opens or closes the JSON object; the obj() wrapper used by
 * StreamItemImpl does that.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.nordavan.callin.type.StreamStatus
import com.nordavan.callin.type.adapter.StreamStatus_ResponseAdapter

object StreamItemImpl_ResponseAdapter {
  object StreamItem : Adapter<com.nordavan.callin.fragment.StreamItem> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.nordavan.callin.fragment.StreamItem {
      // Each field starts as null, so a key that never arrives and a key sent as JSON null give
      // the same result.
      var id: String? = null
      var status: StreamStatus? = null
      var startedAt: Long? = null
      var endedAt: Long? = null
      var startingIn: Double? = null
      var startingAt: Long? = null
      var abortingIn: Double? = null
      var abortingAt: Long? = null
      while (true) {
        // selectName returns a field's position in RESPONSE_NAMES, skipping unknown keys, and -1
        // at the end of the object, which reaches break. For {"status":…,"id":"s1","x":1} it
        // returns 1, then 0, skips x and returns -1. A repeated key overwrites the earlier value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = com.apollographql.apollo3.api.StringAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> status = StreamStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> startedAt =
              com.apollographql.apollo3.api.LongAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          3 -> endedAt =
              com.apollographql.apollo3.api.LongAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          4 -> startingIn = com.apollographql.apollo3.api.NullableDoubleAdapter.fromJson(reader,
              customScalarAdapters)
          5 -> startingAt =
              com.apollographql.apollo3.api.LongAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          6 -> abortingIn = com.apollographql.apollo3.api.NullableDoubleAdapter.fromJson(reader,
              customScalarAdapters)
          7 -> abortingAt =
              com.apollographql.apollo3.api.LongAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The !! checks throw if id or status never arrived or came as null. The other six fields
      // pass through as read.
      return com.nordavan.callin.fragment.StreamItem(
        id = id!!,
        status = status!!,
        startedAt = startedAt,
        endedAt = endedAt,
        startingIn = startingIn,
        startingAt = startingAt,
        abortingIn = abortingIn,
        abortingAt = abortingAt
      )
    }

    /**
     * Writes only name and value pairs. The caller must already have begun the enclosing object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.nordavan.callin.fragment.StreamItem,
    ) {
      writer.name("id")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters,
          value.id)
      writer.name("status")
      StreamStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("startedAt")
      com.apollographql.apollo3.api.LongAdapter.nullable().toJson(writer,
          customScalarAdapters, value.startedAt)
      writer.name("endedAt")
      com.apollographql.apollo3.api.LongAdapter.nullable().toJson(writer,
          customScalarAdapters, value.endedAt)
      writer.name("startingIn")
      com.apollographql.apollo3.api.NullableDoubleAdapter.toJson(writer,
          customScalarAdapters, value.startingIn)
      writer.name("startingAt")
      com.apollographql.apollo3.api.LongAdapter.nullable().toJson(writer,
          customScalarAdapters, value.startingAt)
      writer.name("abortingIn")
      com.apollographql.apollo3.api.NullableDoubleAdapter.toJson(writer,
          customScalarAdapters, value.abortingIn)
      writer.name("abortingAt")
      com.apollographql.apollo3.api.LongAdapter.nullable().toJson(writer,
          customScalarAdapters, value.abortingAt)
    }

    /**
     * The when branches in fromJson depend on this order: index 0 must stay "id", 1 "status", and
     * so on, so reordering or inserting a name means renumbering those branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "status", "startedAt", "endedAt",
        "startingIn", "startingAt", "abortingIn", "abortingAt")
  }
}

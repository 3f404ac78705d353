/*
 * Writes the roomId variable of RoomThumbnailQuery into the request variables; the reverse
 * direction always throws.
 */
package com.nordavan.callin.query.content.room.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.query.content.room.RoomThumbnailQuery

object RoomThumbnailQuery_VariablesAdapter : Adapter<RoomThumbnailQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RoomThumbnailQuery {
    // Variables are never deserialized, so any call here fails with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RoomThumbnailQuery) {
    // roomId is non-null and written unconditionally into the object the caller opened.
    writer.name("roomId")
    StringAdapter.toJson(writer, customScalarAdapters, value.roomId)
  }
}

/*
 * Writes HostPlatformsQuery's roomId variable as a JSON string and throws if asked to read
 * variables.
 */
package com.nordavan.callin.query.content.room.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.query.content.room.HostPlatformsQuery

object HostPlatformsQuery_VariablesAdapter : Adapter<HostPlatformsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HostPlatformsQuery {
    // There is no deserialization path for query variables.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HostPlatformsQuery) {
    // Only the key and value are written; the caller owns the enclosing object.
    writer.name("roomId")
    StringAdapter.toJson(writer, customScalarAdapters, value.roomId)
  }
}

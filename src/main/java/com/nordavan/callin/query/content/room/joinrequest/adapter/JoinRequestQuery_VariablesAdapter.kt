/*
 * Writes the single joinRequestId variable of a JoinRequestQuery as one JSON string field;
 * decoding is unsupported.
 */
package com.nordavan.callin.query.content.room.joinrequest.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.query.content.room.joinrequest.JoinRequestQuery

object JoinRequestQuery_VariablesAdapter : Adapter<JoinRequestQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JoinRequestQuery {
    // Throws on every call, since this adapter only serializes outgoing variables and has nothing
    // to read.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JoinRequestQuery) {
    writer.name("joinRequestId")
    StringAdapter.toJson(writer, customScalarAdapters, value.joinRequestId)
  }
}

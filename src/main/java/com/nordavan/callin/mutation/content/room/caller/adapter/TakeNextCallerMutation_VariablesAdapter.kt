/*
 * Serializes TakeNextCallerMutation's variables, which are just a "roomId" string; a roomId of
 * "r1" becomes the pair "roomId": "r1".
 */
package com.nordavan.callin.mutation.content.room.caller.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.mutation.content.room.caller.TakeNextCallerMutation

object TakeNextCallerMutation_VariablesAdapter : Adapter<TakeNextCallerMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TakeNextCallerMutation {
    // Always throws, because variables are never read from a response.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TakeNextCallerMutation) {
    writer.name("roomId")
    // StringAdapter takes a non-null String, so there is no null case to handle for roomId.
    StringAdapter.toJson(writer, customScalarAdapters, value.roomId)
  }
}

/*
 * Serializes KickCallerMutation's variables, which consist of one "input" object written through
 * KickCallerInput_InputAdapter.
 */
package com.nordavan.callin.mutation.content.room.caller.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.nordavan.callin.mutation.content.room.caller.KickCallerMutation
import com.nordavan.callin.type.adapter.KickCallerInput_InputAdapter

object KickCallerMutation_VariablesAdapter : Adapter<KickCallerMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): KickCallerMutation {
    // Reading is unsupported: these variables are only ever written into a request, so fromJson
    // throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: KickCallerMutation) {
    // The key is written before its value, inside the object that the caller keeps open around
    // these fields.
    writer.name("input")
    KickCallerInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}

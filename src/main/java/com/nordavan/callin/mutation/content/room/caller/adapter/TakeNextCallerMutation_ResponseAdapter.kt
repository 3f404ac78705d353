/*
 * Reads and writes the JSON data object of the take-next-caller mutation as
 * TakeNextCallerMutation.Data. fromJson collects the takeNextCaller boolean in a loop over
 * selectName and then builds Data. toJson emits the name before the value, as a JSON writer needs
 * inside an object.
 */
package com.nordavan.callin.mutation.content.room.caller.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.mutation.content.room.caller.TakeNextCallerMutation

object TakeNextCallerMutation_ResponseAdapter {
  object Data : Adapter<TakeNextCallerMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("takeNextCaller")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TakeNextCallerMutation.Data {
      var takeNextCaller: Boolean? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> takeNextCaller = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The !! turns a missing takeNextCaller into a NullPointerException rather than a Data with
      // no value, since the field is declared non-null.
      return TakeNextCallerMutation.Data(
        takeNextCaller = takeNextCaller!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TakeNextCallerMutation.Data,
    ) {
      writer.name("takeNextCaller")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.takeNextCaller)
    }
  }
}

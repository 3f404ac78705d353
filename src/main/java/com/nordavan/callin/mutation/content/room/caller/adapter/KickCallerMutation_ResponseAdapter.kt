/*
 * Converts the JSON data object of the kick-caller mutation to and from KickCallerMutation.Data,
 * whose only field is the non-null boolean kickCaller. fromJson reads names until selectName gives
 * anything but 0 and then builds Data, while toJson writes the one name followed by its value.
 */
package com.nordavan.callin.mutation.content.room.caller.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.mutation.content.room.caller.KickCallerMutation

object KickCallerMutation_ResponseAdapter {
  object Data : Adapter<KickCallerMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("kickCaller")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        KickCallerMutation.Data {
      // Stays null unless the name at index 0 was read, so a response without kickCaller makes the
      // !! below throw.
      var kickCaller: Boolean? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> kickCaller = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return KickCallerMutation.Data(
        kickCaller = kickCaller!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: KickCallerMutation.Data,
    ) {
      writer.name("kickCaller")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.kickCaller)
    }
  }
}

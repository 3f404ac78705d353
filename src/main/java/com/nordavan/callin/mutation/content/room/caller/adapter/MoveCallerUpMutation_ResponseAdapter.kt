/*
 * Maps the JSON data object of the move-caller-up mutation to and from MoveCallerUpMutation.Data,
 * which holds one non-null boolean. Reading and writing both go through BooleanAdapter, keyed by
 * the single name moveCallerUp.
 */
package com.nordavan.callin.mutation.content.room.caller.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.mutation.content.room.caller.MoveCallerUpMutation

object MoveCallerUpMutation_ResponseAdapter {
  object Data : Adapter<MoveCallerUpMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("moveCallerUp")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MoveCallerUpMutation.Data {
      var moveCallerUp: Boolean? = null
      loop@ while (true) {
        // selectName yields 0 only for moveCallerUp, the sole entry of RESPONSE_NAMES, and any
        // other result ends the loop. If the name appears more than once, each match overwrites
        // the value, so the last one read is kept.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> moveCallerUp = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return MoveCallerUpMutation.Data(
        moveCallerUp = moveCallerUp!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MoveCallerUpMutation.Data,
    ) {
      writer.name("moveCallerUp")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.moveCallerUp)
    }
  }
}

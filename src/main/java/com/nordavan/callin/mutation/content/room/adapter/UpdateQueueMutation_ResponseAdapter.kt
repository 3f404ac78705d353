/*
 * Reads and writes the queue update mutation's response, whose only field is the boolean
 * updateQueue: fromJson reads it with BooleanAdapter, and toJson writes it back under the same
 * name.
 */
package com.nordavan.callin.mutation.content.room.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.mutation.content.room.UpdateQueueMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
internal object UpdateQueueMutation_ResponseAdapter {

  object Data : Adapter<UpdateQueueMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("updateQueue")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): UpdateQueueMutation.Data {
      var _updateQueue: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _updateQueue = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For {"updateQueue": true} this returns Data(updateQueue = true); if the name never
      // appears, the variable stays null and the !! throws.
      return UpdateQueueMutation.Data(
        updateQueue = _updateQueue!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateQueueMutation.Data
    ) {
      // The name has to be written before its value, because the writer is inside an object and
      // expects a name first.
      writer.name("updateQueue")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.updateQueue)
    }
  }
}

/*
 * Converts the JSON result of the confirmStream mutation to and from ConfirmStreamMutation.Data,
 * which holds a single Boolean. fromJson reads field names until selectName stops matching, then
 * requires that the field was seen. toJson writes only the name and value, so the caller must open
 * and close the enclosing object.
 */
package com.nordavan.callin.mutation.content.room.stream.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.mutation.content.room.stream.ConfirmStreamMutation

public object ConfirmStreamMutation_ResponseAdapter {
  /**
   * @return created from:
   *    ConfirmStreamMutation.confirmStream
   */
  public object Data : Adapter<ConfirmStreamMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("confirmStream")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConfirmStreamMutation.Data {
      var confirmStream: Boolean? = null
      while(true) {
        // Index 0 is "confirmStream" in RESPONSE_NAMES; any other result from selectName ends the
        // loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> confirmStream = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the field never arrived, the variable is still null and !! throws NullPointerException
      // instead of building Data.
      return ConfirmStreamMutation.Data(confirmStream!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ConfirmStreamMutation.Data,
    ) {
      writer.name("confirmStream")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.confirmStream)
    }
  }
}

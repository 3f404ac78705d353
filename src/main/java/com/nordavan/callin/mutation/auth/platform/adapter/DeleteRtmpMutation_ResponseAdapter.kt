/*
 * Reads and writes the deleteRtmp mutation result: one Boolean stored under the deleteRtmp key in
 * DeleteRtmpMutation.Data.
 */
package com.nordavan.callin.mutation.auth.platform.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.mutation.auth.platform.DeleteRtmpMutation

object DeleteRtmpMutation_ResponseAdapter {
  object Data : Adapter<DeleteRtmpMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("deleteRtmp")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteRtmpMutation.Data {
      var _deleteRtmp: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // selectName gives 0 for deleteRtmp, and when it returns anything else the loop stops.
          0 -> _deleteRtmp = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without a deleteRtmp value the !! throws, so every Data parsed here carries a Boolean.
      return DeleteRtmpMutation.Data(
        deleteRtmp = _deleteRtmp!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteRtmpMutation.Data
    ) {
      // Only the key and its value are written here, with no enclosing braces.
      writer.name("deleteRtmp")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.deleteRtmp)
    }
  }
}

/*
 * Converts the deletePlatform mutation result, a single Boolean under the deletePlatform key,
 * between JSON and DeletePlatformMutation.Data.
 */
package com.nordavan.callin.mutation.auth.platform.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.mutation.auth.platform.DeletePlatformMutation

object DeletePlatformMutation_ResponseAdapter {
  object Data : Adapter<DeletePlatformMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("deletePlatform")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeletePlatformMutation.Data {
      var _deletePlatform: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // RESPONSE_NAMES holds one name, so only index 0 can match, and any other result from
          // selectName ends the loop.
          0 -> _deletePlatform = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing or null deletePlatform leaves the local null, so !! throws instead of returning
      // a Data.
      return DeletePlatformMutation.Data(
        deletePlatform = _deletePlatform!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeletePlatformMutation.Data
    ) {
      writer.name("deletePlatform")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.deletePlatform)
    }
  }
}

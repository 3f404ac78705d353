/*
 * Converts UpdateInboxLinkMutation.Data to and from JSON, reading and writing its one field,
 * updateInboxLink, through BooleanAdapter.
 */
package com.nordavan.callin.mutation.content.inbox.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.mutation.content.inbox.UpdateInboxLinkMutation

object UpdateInboxLinkMutation_ResponseAdapter {
  object Data : Adapter<UpdateInboxLinkMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "updateInboxLink"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateInboxLinkMutation.Data {
      var _updateInboxLink: Boolean? = null
      loop@ while (true) {
        // selectName gives 0 for "updateInboxLink", and any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _updateInboxLink = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If the field never appeared, the `!!` throws, so a reply without updateInboxLink fails
      // here.
      return UpdateInboxLinkMutation.Data(
        updateInboxLink = _updateInboxLink!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateInboxLinkMutation.Data
    ) {
      writer.name("updateInboxLink")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.updateInboxLink)
    }
  }
}

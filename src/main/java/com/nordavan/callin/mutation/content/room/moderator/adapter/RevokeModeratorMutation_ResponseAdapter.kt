/*
 * Converts the revokeModerator mutation result between JSON and RevokeModeratorMutation.Data. Both
 * directions work inside a JSON object that the caller has already opened, and they read or write
 * only the one Boolean field.
 */
package com.nordavan.callin.mutation.content.room.moderator.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.mutation.content.room.moderator.RevokeModeratorMutation

object RevokeModeratorMutation_ResponseAdapter {
  object Data : Adapter<RevokeModeratorMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("revokeModerator")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RevokeModeratorMutation.Data {
      var _revokeModerator: Boolean? = null
      // Loops until selectName yields anything but 0, so a repeated revokeModerator key overwrites
      // the earlier value and the last one wins.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _revokeModerator = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the key never appeared, _revokeModerator is still null and the !! throws before Data is
      // built.
      return RevokeModeratorMutation.Data(
        revokeModerator = _revokeModerator!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RevokeModeratorMutation.Data
    ) {
      writer.name("revokeModerator")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.revokeModerator)
    }
  }
}

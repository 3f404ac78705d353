/*
 * Converts the data of PromoteToModeratorMutation's response, one Boolean field
 * "promoteToModerator", from and to JSON.
 */
package com.nordavan.callin.mutation.content.room.moderator.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.mutation.content.room.moderator.PromoteToModeratorMutation

object PromoteToModeratorMutation_ResponseAdapter {
  object Data : Adapter<PromoteToModeratorMutation.Data> {
    /**
     * Index 0 in this list is the "promoteToModerator" key that the when branch below matches.
     */
    val RESPONSE_NAMES: List<String> = listOf("promoteToModerator")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PromoteToModeratorMutation.Data {
      var _promoteToModerator: Boolean? = null
      while (true) {
        // The loop ends as soon as selectName gives any result other than 0; if the field appears
        // twice, the last value read wins.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _promoteToModerator = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws NullPointerException when the response never contained "promoteToModerator".
      return PromoteToModeratorMutation.Data(
        promoteToModerator = _promoteToModerator!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PromoteToModeratorMutation.Data
    ) {
      writer.name("promoteToModerator")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.promoteToModerator)
    }
  }
}

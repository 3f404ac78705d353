/*
 * Serializes PromoteToModeratorMutation's variables as two strings, "participantId" then "roomId",
 * into a JSON object the caller opens; the response side is handled by
 * PromoteToModeratorMutation_ResponseAdapter.
 */
package com.nordavan.callin.mutation.content.room.moderator.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.mutation.content.room.moderator.PromoteToModeratorMutation

object PromoteToModeratorMutation_VariablesAdapter : Adapter<PromoteToModeratorMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PromoteToModeratorMutation {
    // Variables are write-only, so fromJson always throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PromoteToModeratorMutation) {
    writer.name("participantId")
    StringAdapter.toJson(writer, customScalarAdapters, value.participantId)
    // Both values pass through StringAdapter and must be non-null Strings.
    writer.name("roomId")
    StringAdapter.toJson(writer, customScalarAdapters, value.roomId)
  }
}

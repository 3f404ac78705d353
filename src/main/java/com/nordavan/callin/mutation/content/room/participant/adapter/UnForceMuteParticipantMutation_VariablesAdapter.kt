/*
 * Serializes the two id variables of UnForceMuteParticipantMutation for a request and rejects
 * deserializing them.
 */
package com.nordavan.callin.mutation.content.room.participant.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.mutation.content.room.participant.UnForceMuteParticipantMutation

object UnForceMuteParticipantMutation_VariablesAdapter : Adapter<UnForceMuteParticipantMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnForceMuteParticipantMutation {
    // Only toJson has a use for input variables; reaching fromJson means the adapter was asked to
    // read output, and it throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnForceMuteParticipantMutation) {
    // Writes keys straight into the caller's open object, participantId before roomId, with no
    // null check since both are non-null strings.
    writer.name("participantId")
    StringAdapter.toJson(writer, customScalarAdapters, value.participantId)
    writer.name("roomId")
    StringAdapter.toJson(writer, customScalarAdapters, value.roomId)
  }
}

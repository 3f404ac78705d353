/*
 * Produces the variables payload of MuteParticipantMutation: participantId followed by roomId,
 * each a JSON string.
 */
package com.nordavan.callin.mutation.content.room.participant.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.mutation.content.room.participant.MuteParticipantMutation

object MuteParticipantMutation_VariablesAdapter : Adapter<MuteParticipantMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MuteParticipantMutation {
    // Throws on every call because a mutation is never rebuilt from JSON.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MuteParticipantMutation) {
    // Both ids are non-optional and written unconditionally; participantId "a" and roomId "b"
    // yield "participantId":"a","roomId":"b".
    writer.name("participantId")
    StringAdapter.toJson(writer, customScalarAdapters, value.participantId)
    writer.name("roomId")
    StringAdapter.toJson(writer, customScalarAdapters, value.roomId)
  }
}

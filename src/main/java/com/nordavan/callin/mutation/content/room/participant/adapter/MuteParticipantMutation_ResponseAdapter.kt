/*
 * Maps the MuteParticipant response, a single Boolean named muteParticipant, between JSON and
 * MuteParticipantMutation.Data in both directions.
 */
package com.nordavan.callin.mutation.content.room.participant.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.mutation.content.room.participant.MuteParticipantMutation

object MuteParticipantMutation_ResponseAdapter {
  object Data : Adapter<MuteParticipantMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("muteParticipant")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MuteParticipantMutation.Data {
      var muteParticipant: Boolean? = null
      // selectName gives 0 for muteParticipant, and that value is read as a Boolean. Any other
      // result breaks out, and a later duplicate replaces an earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> muteParticipant = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // !! turns a missing muteParticipant into a NullPointerException, so Data always carries a
      // real Boolean.
      return MuteParticipantMutation.Data(
        
          muteParticipant!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MuteParticipantMutation.Data
    ) {
      // Writes the name and Boolean only; begin and end of the object are the caller's job.
      writer.name("muteParticipant")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.muteParticipant)
    }
  }
}

/*
 * Turns the UnForceMuteParticipant response's single Boolean, unForceMuteParticipant, into
 * UnForceMuteParticipantMutation.Data and back. The operation class wraps this adapter with obj()
 * so it runs inside the response object.
 */
package com.nordavan.callin.mutation.content.room.participant.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.mutation.content.room.participant.UnForceMuteParticipantMutation

object UnForceMuteParticipantMutation_ResponseAdapter {
  object Data : Adapter<UnForceMuteParticipantMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("unForceMuteParticipant")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UnForceMuteParticipantMutation.Data {
      var unForceMuteParticipant: Boolean? = null
      // Index 0 of RESPONSE_NAMES is unForceMuteParticipant, and its value is read as a Boolean.
      // Any other selectName result ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> unForceMuteParticipant = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the reply lacks the field, !! throws a NullPointerException before Data is built.
      return UnForceMuteParticipantMutation.Data(
        
          unForceMuteParticipant!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UnForceMuteParticipantMutation.Data
    ) {
      // Only the field name and value are written here, because obj() opens and closes the object.
      writer.name("unForceMuteParticipant")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.unForceMuteParticipant)
    }
  }
}

/*
 * Converts the ForceMuteParticipant response between JSON and ForceMuteParticipantMutation.Data,
 * reading or writing its one Boolean field, forceMuteParticipant.
 */
package com.nordavan.callin.mutation.content.room.participant.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.mutation.content.room.participant.ForceMuteParticipantMutation

object ForceMuteParticipantMutation_ResponseAdapter {
  object Data : Adapter<ForceMuteParticipantMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("forceMuteParticipant")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ForceMuteParticipantMutation.Data {
      var forceMuteParticipant: Boolean? = null
      // Loops while selectName returns 0, the index of forceMuteParticipant in RESPONSE_NAMES. Any
      // other result ends the loop, and a repeated name overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> forceMuteParticipant = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the field never appeared, !! throws a NullPointerException rather than building Data
      // with a null flag.
      return ForceMuteParticipantMutation.Data(
        
          forceMuteParticipant!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ForceMuteParticipantMutation.Data
    ) {
      // Writes only the name and the value, and leaves opening and closing the enclosing object to
      // the caller.
      writer.name("forceMuteParticipant")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.forceMuteParticipant)
    }
  }
}

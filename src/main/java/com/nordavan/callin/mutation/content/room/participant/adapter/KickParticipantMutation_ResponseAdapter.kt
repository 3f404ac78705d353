/*
 * Reads and writes the KickParticipant mutation response, which holds one Boolean,
 * kickParticipant, to and from KickParticipantMutation.Data.
 */
package com.nordavan.callin.mutation.content.room.participant.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.mutation.content.room.participant.KickParticipantMutation

object KickParticipantMutation_ResponseAdapter {
  object Data : Adapter<KickParticipantMutation.Data> {
    /**
     * The position of each name here is the number selectName returns, so kickParticipant maps to
     * 0 in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("kickParticipant")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        KickParticipantMutation.Data {
      var kickParticipant: Boolean? = null
      // Each 0 result reads a Boolean; the first other result stops reading.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> kickParticipant = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without kickParticipant leaves the variable null, so !! throws instead of
      // returning Data.
      return KickParticipantMutation.Data(
        
          kickParticipant!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: KickParticipantMutation.Data
    ) {
      // Emits only this field's name and value; the surrounding object must already be open.
      writer.name("kickParticipant")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.kickParticipant)
    }
  }
}

/*
 * Reads the pin mutation's JSON reply into PinChatMessageMutation.Data and writes it back out.
 * fromJson keeps asking the reader for known names and stops at the first result that is not the
 * one field, then insists that the Boolean was seen.
 */
package com.nordavan.callin.mutation.content.room.livechat.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.mutation.content.room.livechat.PinChatMessageMutation

object PinChatMessageMutation_ResponseAdapter {
  object Data : Adapter<PinChatMessageMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("pinChatMessage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinChatMessageMutation.Data {
      var pinChatMessage_0: Boolean? = null
      while (true) {
        // selectName gives the position of the matched key in RESPONSE_NAMES, so 0 means
        // pinChatMessage. Any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> pinChatMessage_0 = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the key never appeared, the variable is still null and !! throws rather than inventing
      // a value.
      return PinChatMessageMutation.Data(
        pinChatMessage = pinChatMessage_0!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinChatMessageMutation.Data) {
      // The name has to be written before its value, or the writer has no key to attach the
      // Boolean to.
      writer.name("pinChatMessage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.pinChatMessage)
    }
  }
}

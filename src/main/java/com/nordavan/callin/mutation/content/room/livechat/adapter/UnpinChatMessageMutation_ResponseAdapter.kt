/*
 * Turns the unpin mutation's JSON reply into UnpinChatMessageMutation.Data and serialises it
 * again. Reading loops over field names until one falls outside RESPONSE_NAMES or the object ends,
 * and then requires the single Boolean to be present.
 */
package com.nordavan.callin.mutation.content.room.livechat.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.mutation.content.room.livechat.UnpinChatMessageMutation

object UnpinChatMessageMutation_ResponseAdapter {
  object Data : Adapter<UnpinChatMessageMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("unpinChatMessage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnpinChatMessageMutation.Data {
      // Starts as null so that a reply lacking the field can be told apart from one that holds
      // false.
      var unpinChatMessage_0: Boolean? = null
      while (true) {
        // Index 0 is unpinChatMessage. Any other result from selectName, such as an unlisted key
        // or the end of the object, leaves the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> unpinChatMessage_0 = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // !! raises an exception when no unpinChatMessage key was read, because Data needs a
      // non-null flag.
      return UnpinChatMessageMutation.Data(
        unpinChatMessage = unpinChatMessage_0!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnpinChatMessageMutation.Data) {
      // The key is emitted first and then the Boolean through BooleanAdapter, which mirrors the
      // order fromJson expects.
      writer.name("unpinChatMessage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.unpinChatMessage)
    }
  }
}

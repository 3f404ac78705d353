/*
 * Writes the variables of UnpinChatMessageMutation as JSON, as one roomId field, and refuses to
 * read them.
 */
package com.nordavan.callin.mutation.content.room.livechat.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.nordavan.callin.mutation.content.room.livechat.UnpinChatMessageMutation

object UnpinChatMessageMutation_VariablesAdapter : Adapter<UnpinChatMessageMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnpinChatMessageMutation {
    // Always throws: these variables are only written, so parsing them as output is treated as an
    // error.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnpinChatMessageMutation) {
    writer.name("roomId")
    // StringAdapter writes roomId as a JSON string value under the name set just above.
    StringAdapter.toJson(writer, customScalarAdapters, value.roomId)
  }
}

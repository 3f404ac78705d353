/*
 * Serializes PinChatMessageMutation's variables: an "input" object from
 * ChatMessageInput_InputAdapter, a "roomId" string, and an optional "ttl" integer that is sent
 * only when explicitly set.
 */
package com.nordavan.callin.mutation.content.room.livechat.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.nordavan.callin.mutation.content.room.livechat.PinChatMessageMutation
import com.nordavan.callin.type.adapter.ChatMessageInput_InputAdapter

object PinChatMessageMutation_VariablesAdapter : Adapter<PinChatMessageMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinChatMessageMutation {
    // Throws on every call; only the write direction exists.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinChatMessageMutation) {
    writer.name("input")
    ChatMessageInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    writer.name("roomId")
    StringAdapter.toJson(writer, customScalarAdapters, value.roomId)
    // Optional.Absent leaves the "ttl" key out entirely, while Optional.Present(null) writes
    // "ttl": null and Optional.Present(60) writes "ttl": 60.
    if (value.ttl is Optional.Present) {
      writer.name("ttl")
      // present() unwraps the Optional.Present so NullableIntAdapter writes the inner Int? value.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.ttl)
    }
  }
}

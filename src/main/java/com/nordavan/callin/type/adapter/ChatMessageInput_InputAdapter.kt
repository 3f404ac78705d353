/*
 * Serializes a ChatMessageInput into GraphQL variable JSON in a fixed key order. Required strings
 * and the timestamp are always written; senderUrl and emotes appear only when Optional.Present, so
 * Absent drops the key while a present null sends an explicit null.
 */
package com.nordavan.callin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.nordavan.callin.type.ChatMessageInput

object ChatMessageInput_InputAdapter : Adapter<ChatMessageInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatMessageInput {
    // Input objects only travel to the server, so parsing one is rejected outright.
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes only name/value pairs, with no beginObject or endObject, so the caller must already
   * have opened the enclosing object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ChatMessageInput) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("platform")
    StringAdapter.toJson(writer, customScalarAdapters, value.platform)

    writer.name("platformIcon")
    StringAdapter.toJson(writer, customScalarAdapters, value.platformIcon)

    writer.name("senderId")
    StringAdapter.toJson(writer, customScalarAdapters, value.senderId)

    if (value.senderUrl is Optional.Present) {
      writer.name("senderUrl")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.senderUrl)
    }

    writer.name("content")
    StringAdapter.toJson(writer, customScalarAdapters, value.content)

    writer.name("timestamp")
    // Written straight with LongAdapter rather than looked up in customScalarAdapters, so it goes
    // out as a JSON number.
    LongAdapter.toJson(writer, customScalarAdapters, value.timestamp)

    if (value.emotes is Optional.Present) {
      writer.name("emotes")
      // Writing unwraps from the outside in: Present first, then a null check, then the array,
      // then one object per emote; e.g. Present(null) writes emotes: null.
      EmotePairInput_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.emotes)
    }
  }
}

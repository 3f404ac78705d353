/*
 * Converts a live-chat basic item between JSON and the LiveChatEventBasicItem data class. The
 * outer adapter reads content, senderId, senderUrl and emotes in any order. It hands each emote
 * object to the Emote adapter, which reads __typename, rewinds the reader and passes the same
 * object to its Fragments adapter. Fragments lets EmotePairItemImpl_ResponseAdapter parse that
 * whole object again, so one JSON emote yields both its type name and its EmotePairItem fragment.
 * Writing follows the same path with names in a fixed order.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object LiveChatEventBasicItemImpl_ResponseAdapter {
  public object LiveChatEventBasicItem : Adapter<com.nordavan.callin.fragment.LiveChatEventBasicItem> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.nordavan.callin.fragment.LiveChatEventBasicItem {
      // Every field starts null so that an absent key can be detected; content and senderId are
      // forced non-null when the result is built.
      var _content: String? = null
      var _senderId: String? = null
      var _senderUrl: String? = null
      var _emotes: List<com.nordavan.callin.fragment.LiveChatEventBasicItem.Emote>? = null
      while (true) {
        // selectName gives the index of the current key within RESPONSE_NAMES, so 0 to 3 pick the
        // four fields; any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _content = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _senderId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _senderUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) makes Emote read from a buffered copy of each object, which its rewind calls
          // depend on. The list and nullable wrappers accept a JSON array or null.
          3 -> _emotes = Emote.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If content or senderId never appeared, !! throws a NullPointerException here instead of
      // building a partial item.
      return com.nordavan.callin.fragment.LiveChatEventBasicItem(
        content = _content!!,
        senderId = _senderId!!,
        senderUrl = _senderUrl,
        emotes = _emotes
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.nordavan.callin.fragment.LiveChatEventBasicItem,
    ) {
      writer.name("content")
      StringAdapter.toJson(writer, customScalarAdapters, value.content)
      writer.name("senderId")
      StringAdapter.toJson(writer, customScalarAdapters, value.senderId)
      writer.name("senderUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.senderUrl)
      writer.name("emotes")
      // Written with the same wrapped adapter as in fromJson, so a null emotes list is written as
      // JSON null.
      Emote.obj(true).list().nullable().toJson(writer,
          customScalarAdapters, value.emotes)
    }

    /**
     * The position of each name here is the index matched in fromJson, so reordering this list
     * would put values in the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("content", "senderId", "senderUrl", "emotes")
  }

  public object Emote : Adapter<com.nordavan.callin.fragment.LiveChatEventBasicItem.Emote> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.nordavan.callin.fragment.LiveChatEventBasicItem.Emote {
      var _0__typename: String? = null
      // Only __typename is collected here; the loop stops as soon as selectName returns anything
      // other than 0.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        _0__typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // Moves back to the start of the buffered emote object so the fragment adapter can read its
      // fields from the beginning.
      reader.rewind()
      val __fragments = Fragments.fromJson(reader, customScalarAdapters)

      // __typename is required, so an emote without it makes !! throw.
      return com.nordavan.callin.fragment.LiveChatEventBasicItem.Emote(_0__typename!!, __fragments)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.nordavan.callin.fragment.LiveChatEventBasicItem.Emote,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same JSON object right after __typename, not under a
      // nested key.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<com.nordavan.callin.fragment.LiveChatEventBasicItem.Emote.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.nordavan.callin.fragment.LiveChatEventBasicItem.Emote.Fragments {
        // Starts the fragment parse from the object's first key, whatever position the reader was
        // left at.
        reader.rewind()
        val emotePairItem = EmotePairItemImpl_ResponseAdapter.EmotePairItem.fromJson(reader,
            customScalarAdapters)

        return com.nordavan.callin.fragment.LiveChatEventBasicItem.Emote.Fragments(emotePairItem = emotePairItem)
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.nordavan.callin.fragment.LiveChatEventBasicItem.Emote.Fragments,
      ) {
        EmotePairItemImpl_ResponseAdapter.EmotePairItem.toJson(writer, customScalarAdapters, value.emotePairItem)
      }
    }

    /**
     * Only __typename is matched directly; every other key is left to the fragment adapter.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}

/*
 * Converts the live chat event fragment between JSON and its data classes. LiveChatEventItem reads
 * or writes the five fields and hands payload to Payload through a buffered object adapter.
 * Payload reads __typename, rewinds the buffered reader and passes it to Fragments. Fragments
 * reads the type name again and fills only the branch whose concrete type matches, delegating to
 * the per-type adapters. Writing runs the same path in reverse, all into one JSON object.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

@Suppress("FunctionName", "UNCHECKED_CAST", "RemoveRedundantQualifierName", "UNUSED_PARAMETER")
public object LiveChatEventItemImpl_ResponseAdapter {
  public object LiveChatEventItem : Adapter<com.nordavan.callin.fragment.LiveChatEventItem> {
    /**
     * Order matters: selectName returns the position of the key in this list, and the when
     * branches in fromJson are keyed to those positions, so index 1 means payload.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "payload", "platform", "platformIcon",
        "timestamp")

    public override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.nordavan.callin.fragment.LiveChatEventItem {
      // Each field starts as null so that a key absent from the JSON can be detected after the
      // loop.
      var _id: String? = null
      var _payload: com.nordavan.callin.fragment.LiveChatEventItem.Payload? = null
      var _platform: String? = null
      var _platformIcon: String? = null
      var _timestamp: Long? = null
      // Reads keys until selectName gives an index outside 0..4, which ends the loop; the keys may
      // arrive in any order.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the payload object so that Payload and Fragments can rewind and read
          // it more than once.
          1 -> _payload = Payload.obj(true).fromJson(reader, customScalarAdapters)
          2 -> _platform = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _platformIcon = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _timestamp = LongAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! checks make every field required: a key missing from the JSON throws
      // NullPointerException here rather than yielding a partial item.
      return com.nordavan.callin.fragment.LiveChatEventItem(
        id = _id!!,
        payload = _payload!!,
        platform = _platform!!,
        platformIcon = _platformIcon!!,
        timestamp = _timestamp!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.nordavan.callin.fragment.LiveChatEventItem,
    ) {
      // Writes the fields in RESPONSE_NAMES order but no braces, so the caller must wrap this
      // adapter in an object adapter such as obj().
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("payload")
      Payload.obj(true).toJson(writer, customScalarAdapters, value.payload)
      writer.name("platform")
      StringAdapter.toJson(writer, customScalarAdapters, value.platform)
      writer.name("platformIcon")
      StringAdapter.toJson(writer, customScalarAdapters, value.platformIcon)
      writer.name("timestamp")
      LongAdapter.toJson(writer, customScalarAdapters, value.timestamp)
    }
  }

  public object Payload : Adapter<com.nordavan.callin.fragment.LiveChatEventItem.Payload> {
    /**
     * Only __typename is read by name here; the remaining keys are left to the fragment adapters.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.nordavan.callin.fragment.LiveChatEventItem.Payload {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding returns to the start of the buffered payload object so Fragments can read every
      // key again; without the buffering from obj(true) this would not be possible.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.nordavan.callin.fragment.LiveChatEventItem.Payload(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.nordavan.callin.fragment.LiveChatEventItem.Payload,
    ) {
      // __typename and the matched fragment's fields go into the same JSON object, since Fragments
      // writes no braces of its own.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Picks the fragment branches for a payload from its runtime type name, with each branch
     * parsed by a separate adapter call on the rewound reader.
     */
    private object Fragments : Adapter<com.nordavan.callin.fragment.LiveChatEventItem.Payload.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.nordavan.callin.fragment.LiveChatEventItem.Payload.Fragments {
        reader.rewind()
        // readTypename looks up __typename in the buffered object, so the type is known before any
        // branch is parsed.
        val typename = reader.readTypename()

        // possibleTypes with one name matches only that exact typename, so for a typename such as
        // ChatEventFollow only liveChatEventFollowItem is parsed and the other four stay null; an
        // unknown typename leaves all five null.
        val liveChatEventBasicItem = if (possibleTypes("ChatEventBasic").evaluate(
            customScalarAdapters.adapterContext.variables(), typename,
            customScalarAdapters.adapterContext, null)) {
          // Each matching branch rewinds first because readTypename has already moved the reader.
          reader.rewind()
          LiveChatEventBasicItemImpl_ResponseAdapter.LiveChatEventBasicItem.fromJson(reader,
              customScalarAdapters)
        } else {
          null
        }

        val liveChatEventFollowItem = if (possibleTypes("ChatEventFollow").evaluate(
            customScalarAdapters.adapterContext.variables(), typename,
            customScalarAdapters.adapterContext, null)) {
          reader.rewind()
          LiveChatEventFollowItemImpl_ResponseAdapter.LiveChatEventFollowItem.fromJson(reader,
              customScalarAdapters)
        } else {
          null
        }

        val liveChatEventPaymentItem = if (possibleTypes("ChatEventPayment").evaluate(
            customScalarAdapters.adapterContext.variables(), typename,
            customScalarAdapters.adapterContext, null)) {
          reader.rewind()
          LiveChatEventPaymentItemImpl_ResponseAdapter.LiveChatEventPaymentItem.fromJson(reader,
              customScalarAdapters)
        } else {
          null
        }

        val liveChatEventYoutubeSuperChatItem = if (possibleTypes("ChatEventYoutubeSuperChat").evaluate(
            customScalarAdapters.adapterContext.variables(), typename,
            customScalarAdapters.adapterContext, null)) {
          reader.rewind()
          LiveChatEventYoutubeSuperChatItemImpl_ResponseAdapter.LiveChatEventYoutubeSuperChatItem.fromJson(reader,
              customScalarAdapters)
        } else {
          null
        }

        val liveChatEventYoutubeNewMemberItem = if (possibleTypes("ChatEventYoutubeNewMember").evaluate(
            customScalarAdapters.adapterContext.variables(), typename,
            customScalarAdapters.adapterContext, null)) {
          reader.rewind()
          LiveChatEventYoutubeNewMemberItemImpl_ResponseAdapter.LiveChatEventYoutubeNewMemberItem.fromJson(reader,
              customScalarAdapters)
        } else {
          null
        }

        return com.nordavan.callin.fragment.LiveChatEventItem.Payload.Fragments(
          liveChatEventBasicItem = liveChatEventBasicItem,
          liveChatEventFollowItem = liveChatEventFollowItem,
          liveChatEventPaymentItem = liveChatEventPaymentItem,
          liveChatEventYoutubeSuperChatItem = liveChatEventYoutubeSuperChatItem,
          liveChatEventYoutubeNewMemberItem = liveChatEventYoutubeNewMemberItem,
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
          com.nordavan.callin.fragment.LiveChatEventItem.Payload.Fragments) {
        // Only non-null branches are written, and their fields are merged into the payload object
        // next to __typename.
        if (value.liveChatEventBasicItem != null) {
          LiveChatEventBasicItemImpl_ResponseAdapter.LiveChatEventBasicItem.toJson(writer,
              customScalarAdapters, value.liveChatEventBasicItem)
        }

        if (value.liveChatEventFollowItem != null) {
          LiveChatEventFollowItemImpl_ResponseAdapter.LiveChatEventFollowItem.toJson(writer,
              customScalarAdapters, value.liveChatEventFollowItem)
        }

        if (value.liveChatEventPaymentItem != null) {
          LiveChatEventPaymentItemImpl_ResponseAdapter.LiveChatEventPaymentItem.toJson(writer,
              customScalarAdapters, value.liveChatEventPaymentItem)
        }

        if (value.liveChatEventYoutubeSuperChatItem != null) {
          LiveChatEventYoutubeSuperChatItemImpl_ResponseAdapter.LiveChatEventYoutubeSuperChatItem.toJson(writer,
              customScalarAdapters, value.liveChatEventYoutubeSuperChatItem)
        }

        if (value.liveChatEventYoutubeNewMemberItem != null) {
          LiveChatEventYoutubeNewMemberItemImpl_ResponseAdapter.LiveChatEventYoutubeNewMemberItem.toJson(writer,
              customScalarAdapters, value.liveChatEventYoutubeNewMemberItem)
        }
      }
    }
  }
}

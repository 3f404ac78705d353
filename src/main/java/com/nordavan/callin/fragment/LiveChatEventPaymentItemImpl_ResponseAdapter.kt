/*
 * Converts the JSON of a live-chat payment item to and from LiveChatEventPaymentItem and its list
 * of PaymentEmote values. The outer adapter reads keys in any order into nullable locals and then
 * builds the data class. Each emote is read by PaymentEmote, which takes __typename and then
 * rewinds the same object so that Fragments can pass it whole to
 * EmotePairItemImpl_ResponseAdapter. Both toJson methods write only names and values, and leave
 * the opening and closing of the object to the caller.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object LiveChatEventPaymentItemImpl_ResponseAdapter {
  object LiveChatEventPaymentItem : Adapter<com.nordavan.callin.fragment.LiveChatEventPaymentItem> {
    /**
     * Each name's position in this list is the index that selectName returns, so the order must
     * match the when branches below. For example, a "paymentAmount" key yields 3.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "paymentSenderId",
        "paymentSenderUrl",
        "paymentContent",
        "paymentAmount",
        "paymentEmotes"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.nordavan.callin.fragment.LiveChatEventPaymentItem {
      var paymentSenderId: String? = null
      var paymentSenderUrl: String? = null
      var paymentContent: String? = null
      var paymentAmount: Double? = null
      var paymentEmotes: List<com.nordavan.callin.fragment.LiveChatEventPaymentItem.PaymentEmote>? = null
      // Keys may arrive in any order. Any result outside 0–4 ends the loop, and a key that never
      // appears leaves its local null.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> paymentSenderId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> paymentSenderUrl =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> paymentContent =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> paymentAmount = DoubleAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each emote object so that PaymentEmote can rewind inside it. list()
          // reads a JSON array, and nullable() accepts a JSON null in place of the whole list.
          4 -> paymentEmotes = PaymentEmote.obj(true).list().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // paymentSenderId and paymentAmount are required, and !! throws if either was not read.
      // {"paymentSenderId":"a","paymentAmount":2.5} gives a null URL, null content and a null
      // emote list.
      return com.nordavan.callin.fragment.LiveChatEventPaymentItem(
          paymentSenderId = paymentSenderId!!,
          paymentSenderUrl = paymentSenderUrl,
          paymentContent = paymentContent,
          paymentAmount = paymentAmount!!,
          paymentEmotes = paymentEmotes
      )
    }

    /**
     * Keys are written in RESPONSE_NAMES order. The nullable fields go through nullable adapters,
     * so a null value is written as JSON null rather than left out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.nordavan.callin.fragment.LiveChatEventPaymentItem
    ) {
      writer.name("paymentSenderId")
      StringAdapter.toJson(writer, customScalarAdapters, value.paymentSenderId)

      writer.name("paymentSenderUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.paymentSenderUrl)

      writer.name("paymentContent")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.paymentContent)

      writer.name("paymentAmount")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.paymentAmount)

      writer.name("paymentEmotes")
      PaymentEmote.obj(true).list().nullable()
          .toJson(writer, customScalarAdapters, value.paymentEmotes)
    }
  }

  object PaymentEmote : Adapter<com.nordavan.callin.fragment.LiveChatEventPaymentItem.PaymentEmote> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.nordavan.callin.fragment.LiveChatEventPaymentItem.PaymentEmote {
      var __typename: String? = null
      // Any result other than 0 ends the scan. The rewind below then makes the object readable
      // again from its first key.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragments are read from the start of the same object
      reader.rewind()
      val fragments =
          Fragments.fromJson(reader, customScalarAdapters)
      // __typename is required, and !! throws if the emote object had none.
      return com.nordavan.callin.fragment.LiveChatEventPaymentItem.PaymentEmote(
          __typename = __typename!!,
          fragments = fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.nordavan.callin.fragment.LiveChatEventPaymentItem.PaymentEmote
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written into the same object right after __typename, with no
      // nested key of their own.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<com.nordavan.callin.fragment.LiveChatEventPaymentItem.PaymentEmote.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.nordavan.callin.fragment.LiveChatEventPaymentItem.PaymentEmote.Fragments {
        // Rewinds again so that EmotePairItem starts at the first key, even if the reader has
        // moved past it.
        reader.rewind()
        val emotePairItem = EmotePairItemImpl_ResponseAdapter.EmotePairItem.fromJson(reader,
            customScalarAdapters)
        return com.nordavan.callin.fragment.LiveChatEventPaymentItem.PaymentEmote.Fragments(
            emotePairItem = emotePairItem
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.nordavan.callin.fragment.LiveChatEventPaymentItem.PaymentEmote.Fragments
      ) {
        EmotePairItemImpl_ResponseAdapter.EmotePairItem.toJson(writer, customScalarAdapters,
            value.emotePairItem)
      }
    }
  }
}

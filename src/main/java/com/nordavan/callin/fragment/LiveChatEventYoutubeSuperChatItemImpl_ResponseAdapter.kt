/*
 * Reads and writes the four fields of a super chat fragment as JSON. fromJson walks the object
 * keys through RESPONSE_NAMES, keeping each value in a nullable local, then builds the item;
 * toJson writes the same keys back in a fixed order.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LiveChatEventYoutubeSuperChatItemImpl_ResponseAdapter {
  object LiveChatEventYoutubeSuperChatItem :
      Adapter<com.nordavan.callin.fragment.LiveChatEventYoutubeSuperChatItem> {
    /**
     * selectName returns an index into this list, so its order must match the when branches.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "senderId",
        "senderUrl",
        "content",
        "amount"
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.nordavan.callin.fragment.LiveChatEventYoutubeSuperChatItem {
      var _senderId: String? = null
      var _senderUrl: String? = null
      var _content: String? = null
      var _amount: Double? = null
      loop@ while (true) {
        // Keys may come in any order; a repeated key overwrites the earlier value, and any index
        // outside 0 to 3 ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _senderId = StringAdapter.fromJson(reader, customScalarAdapters)

          1 -> _senderUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          2 -> _content = StringAdapter.fromJson(reader, customScalarAdapters)

          3 -> _amount = DoubleAdapter.fromJson(reader, customScalarAdapters)

          else -> break@loop
        }
      }
      // A missing senderId, content or amount makes !! throw; e.g. keys content, amount 5.0 and
      // senderId with no senderUrl give an item whose senderUrl is null.
      return com.nordavan.callin.fragment.LiveChatEventYoutubeSuperChatItem(
        senderId = _senderId!!,
        senderUrl = _senderUrl,
        content = _content!!,
        amount = _amount!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.nordavan.callin.fragment.LiveChatEventYoutubeSuperChatItem,
    ) {
      // Writes names only, no object start or end, so the enclosing object must already be open.
      writer.name("senderId")
      StringAdapter.toJson(writer, customScalarAdapters, value.senderId)
      writer.name("senderUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.senderUrl)
      writer.name("content")
      StringAdapter.toJson(writer, customScalarAdapters, value.content)
      writer.name("amount")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.amount)
    }
  }
}

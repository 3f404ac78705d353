/*
 * Reads and writes the JSON of a YouTube new-member chat event as
 * LiveChatEventYoutubeNewMemberItem. fromJson collects keys in any order into nullable locals and
 * builds the data class once the loop ends. toJson writes the five keys in RESPONSE_NAMES order
 * and does not open or close the object itself.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LiveChatEventYoutubeNewMemberItemImpl_ResponseAdapter {
  object LiveChatEventYoutubeNewMemberItem :
      Adapter<com.nordavan.callin.fragment.LiveChatEventYoutubeNewMemberItem> {
    /**
     * The index of each name here is what selectName returns, and it must match the when branches
     * below. For example, "isUpgrade" yields 3.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "senderId",
        "senderUrl",
        "content",
        "isUpgrade",
        "memberLevelName"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.nordavan.callin.fragment.LiveChatEventYoutubeNewMemberItem {
      var senderId: String? = null
      var senderUrl: String? = null
      var content: String? = null
      var isUpgrade: Boolean? = null
      var memberLevelName: String? = null
      // Any result outside 0–4 ends the loop, and keys not seen leave their local null.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> senderId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> senderUrl =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> content = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> isUpgrade = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> memberLevelName =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // senderId, content and isUpgrade are required, and !! throws if any of them is absent.
      // {"senderId":"x","content":"hi","isUpgrade":false} gives a null URL and a null level name,
      // but the same input without "isUpgrade" fails.
      return com.nordavan.callin.fragment.LiveChatEventYoutubeNewMemberItem(
          senderId = senderId!!,
          senderUrl = senderUrl,
          content = content!!,
          isUpgrade = isUpgrade!!,
          memberLevelName = memberLevelName
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.nordavan.callin.fragment.LiveChatEventYoutubeNewMemberItem
    ) {
      writer.name("senderId")
      StringAdapter.toJson(writer, customScalarAdapters, value.senderId)

      // NullableStringAdapter writes JSON null for a missing URL, so the key is always present in
      // the output.
      writer.name("senderUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.senderUrl)

      writer.name("content")
      StringAdapter.toJson(writer, customScalarAdapters, value.content)

      writer.name("isUpgrade")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isUpgrade)

      writer.name("memberLevelName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.memberLevelName)
    }
  }
}

/*
 * Reads and writes the follow item's JSON. fromJson stores followSenderId and followSenderUrl by
 * their index in RESPONSE_NAMES until selectName reports no match, then builds the data class.
 * toJson writes both fields in a fixed order.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object LiveChatEventFollowItemImpl_ResponseAdapter {
  public object LiveChatEventFollowItem : Adapter<com.nordavan.callin.fragment.LiveChatEventFollowItem> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.nordavan.callin.fragment.LiveChatEventFollowItem {
      var _followSenderId: String? = null
      var _followSenderUrl: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _followSenderId = StringAdapter.fromJson(reader, customScalarAdapters)
          // followSenderUrl may be JSON null, so the nullable adapter is used.
          1 -> _followSenderUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // !! throws if followSenderId was absent; a missing followSenderUrl simply stays null.
      return com.nordavan.callin.fragment.LiveChatEventFollowItem(
        followSenderId = _followSenderId!!,
        followSenderUrl = _followSenderUrl
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.nordavan.callin.fragment.LiveChatEventFollowItem,
    ) {
      writer.name("followSenderId")
      StringAdapter.toJson(writer, customScalarAdapters, value.followSenderId)
      writer.name("followSenderUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.followSenderUrl)
    }

    /**
     * Index 0 is followSenderId and index 1 is followSenderUrl, matching the branches in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("followSenderId", "followSenderUrl")
  }
}

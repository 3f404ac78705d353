/*
 * Holds one chat event read from a GraphQL response: its id, platform name and icon, a Long
 * timestamp, and a payload whose concrete type is named by __typename.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Fragment

data class LiveChatEventItem(
  val id: String,
  val payload: Payload,
  val platform: String,
  val platformIcon: String,
  val timestamp: Long,
) : Fragment.Data {
  data class Payload(
    val __typename: String,
    val fragments: Fragments,
  ) {
    /**
     * Nullable views of the same payload, one per fragment type; code reading them must handle
     * null for any of them.
     */
    data class Fragments(
      val liveChatEventBasicItem: LiveChatEventBasicItem?,
      val liveChatEventFollowItem: LiveChatEventFollowItem?,
      val liveChatEventPaymentItem: LiveChatEventPaymentItem?,
      val liveChatEventYoutubeSuperChatItem: LiveChatEventYoutubeSuperChatItem?,
      val liveChatEventYoutubeNewMemberItem: LiveChatEventYoutubeNewMemberItem?,
    )
  }
}

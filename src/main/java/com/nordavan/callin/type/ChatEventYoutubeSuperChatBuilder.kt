package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

/**
 * Data for The Youtube Super chat event
 */
class ChatEventYoutubeSuperChatBuilder(
  customScalarAdapters: CustomScalarAdapters
) : ObjectBuilder(customScalarAdapters) {
  /**
   * Youtube user's id
   */
  var senderId: String by __fields

  /**
   * Youtube user's profile url
   */
  var senderUrl: String? by __fields

  /**
   * Youtube Event message content
   */
  var content: String by __fields

  /**
   * SuperChat's donated amount
   */
  var amount: Double by __fields

  /**
   * Holds only the fields assigned so far; an unset non-null property such as amount has no entry
   * in the map.
   */
  fun build(): ChatEventYoutubeSuperChatMap = ChatEventYoutubeSuperChatMap(__fields)
}

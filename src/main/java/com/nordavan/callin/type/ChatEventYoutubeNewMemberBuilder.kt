package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

/**
 * Data for The NewMember chat event
 */
class ChatEventYoutubeNewMemberBuilder(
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
   * Non-null, so reading it before assignment throws because the field map has no entry yet.
   */
  var isUpgrade: Boolean by __fields

  /**
   * NewMember's member tier
   */
  var memberLevelName: String? by __fields

  /**
   * Exposes the collected fields as the typed map.
   */
  fun build(): ChatEventYoutubeNewMemberMap = ChatEventYoutubeNewMemberMap(__fields)
}

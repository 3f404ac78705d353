package com.nordavan.callin.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Represents a simple, universal chat message. Used in the base chat event for messages that don't
 * have specialized formatting.
 */
class ChatEventBasic {
  companion object {
    /**
     * This name must equal the __typename that buildChatEventBasic assigns.
     */
    val type = ObjectType.Builder("ChatEventBasic").build()
  }
}

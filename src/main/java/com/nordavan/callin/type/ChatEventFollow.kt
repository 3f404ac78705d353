package com.nordavan.callin.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Represents a event for a new follower.
 */
class ChatEventFollow {
  companion object {
    /**
     * This name must equal the __typename that buildChatEventFollow assigns.
     */
    val type = ObjectType.Builder("ChatEventFollow").build()
  }
}

/*
 * Collects a new follower's fields into the builder's shared map and wraps that map as a
 * ChatEventFollowMap. Both delegates are that same map, and each property reads and writes under
 * its own key.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class ChatEventFollowBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  private val followSenderIdDelegate = __fields

  private val followSenderUrlDelegate = __fields

  /**
   * The unique ID of the new follower
   */
  var followSenderId: String
    get() = followSenderIdDelegate.getValue("followSenderId") as String
    set(value) {
      // Reading followSenderId before this setter runs fails, since getValue finds no key.
      followSenderIdDelegate["followSenderId"] = value
    }

  /**
   * The URL of the new follower's profile picture
   */
  var followSenderUrl: String?
    get() = followSenderUrlDelegate.getValue("followSenderUrl") as String?
    set(value) {
      followSenderUrlDelegate["followSenderUrl"] = value
    }

  fun build(): ChatEventFollowMap =
      ChatEventFollowMap(
    __fields = __fields
  )
}

/*
 * Collects Subscription field values in the inherited __fields map through delegated properties,
 * each property reading and writing the entry named after it, then hands that map to
 * SubscriptionMap on build.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class SubscriptionBuilder(
  customScalarAdapters: CustomScalarAdapters
) : ObjectBuilder(customScalarAdapters) {
  var joinRequestCreated: JoinRequestMap by __fields

  var joinRequestStatus: JoinRequestMap by __fields

  var onPlatformSignInEvent: PlatformAuthMap by __fields

  var roomChange: RoomBasicMap by __fields

  var callerQueueChange: CallerQueueMap by __fields

  var callerOverflowChange: CallerChangeMap by __fields

  var streamEvents: StreamEventMap by __fields

  var liveChatEvent: ChatEventMap by __fields

  var heartbeat: Boolean by __fields

  /**
   * Wraps whatever fields were set, including __typename, as a read-only Map view.
   */
  fun build(): SubscriptionMap = SubscriptionMap(__fields = __fields)
}

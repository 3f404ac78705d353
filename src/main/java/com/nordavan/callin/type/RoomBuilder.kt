/*
 * Collects a Room's data field by field and turns it into a RoomMap. Most properties delegate to
 * the inherited __fields map, so a set stores the value under the property's name and a get reads
 * that entry back. Enum and Long fields go through BuilderProperty with an adapter instead, so
 * they are stored in serialized form. Fields can be set in any order before build().
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.ObjectBuilder
import com.apollographql.apollo3.api.nullable

public class RoomBuilder(customScalarAdapters: CustomScalarAdapters) : ObjectBuilder(customScalarAdapters) {
  /**
   * Kotlin map delegation throws on a missing key, so reading any __fields property before it is
   * set fails.
   */
  public var id: String by __fields

  public var isPremiere: Boolean by __fields

  public var title: String by __fields

  public var requiresApproval: Boolean by __fields

  public var participantSortOrder: List<String> by __fields

  /**
   * The adapter converts the enum on set and back on get, so it is not stored as a plain Kotlin
   * value.
   */
  public var streamVisibilitySetting: com.nordavan.callin.type.StreamVisibilitySetting by
      BuilderProperty(com.nordavan.callin.type.adapter.StreamVisibilitySetting_ResponseAdapter)

  public var localsOnly: Boolean by __fields

  public var canvasLayout: com.nordavan.callin.type.CanvasLayout by
      BuilderProperty(com.nordavan.callin.type.adapter.CanvasLayout_ResponseAdapter)

  /**
   * The nullable Long adapter is what lets null be assigned here and in scheduledAt.
   */
  public var rumbleStreamKeyExpiresAt: kotlin.Long? by
      BuilderProperty(LongAdapter.nullable())

  public var scheduledAt: kotlin.Long? by
      BuilderProperty(LongAdapter.nullable())

  public var rumbleVisibility: com.nordavan.callin.type.Visibility by
      BuilderProperty(com.nordavan.callin.type.adapter.Visibility_ResponseAdapter)

  public var canvas: com.nordavan.callin.type.CanvasMap by __fields

  public var description: String by __fields

  public var joinRequestsCount: Int by __fields

  public var rumbleChannel: com.nordavan.callin.type.RumbleChannelMap? by __fields

  public var facebookPage: com.nordavan.callin.type.FacebookPageMap? by __fields

  public var link: String? by __fields

  public var queueLink: String? by __fields

  public var thumbnail: String? by __fields

  public var stream: com.nordavan.callin.type.StreamMap? by __fields

  public var platforms: List<com.nordavan.callin.type.PlatformStreamMap> by __fields

  public var placeholderVideo: String? by __fields

  public var user: com.nordavan.callin.type.UserMap by __fields

  public var joinRequests: com.nordavan.callin.type.JoinRequestsPageMap by __fields

  public var access: com.nordavan.callin.type.RoomAccessMap? by __fields

  public var hostPlatforms: List<com.nordavan.callin.type.PlatformBaseMap> by __fields

  public var callerQueue: com.nordavan.callin.type.CallerQueueMap by __fields

  /**
   * Wraps whatever __fields holds at call time, so any field left unset is simply absent from the
   * result.
   */
  public fun build(): RoomMap = RoomMap(__fields)
}

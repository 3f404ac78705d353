/*
 * Collects RoomBasic field values in the __fields map inherited from ObjectBuilder and wraps them
 * in a RoomBasicMap when build() is called. Plain properties are stored under their own names,
 * while the three enum-typed properties go through BuilderProperty with their response adapters.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder
import com.nordavan.callin.type.adapter.CanvasLayout_ResponseAdapter
import com.nordavan.callin.type.adapter.StreamVisibilitySetting_ResponseAdapter
import com.nordavan.callin.type.adapter.Visibility_ResponseAdapter

class RoomBasicBuilder(customScalarAdapters: CustomScalarAdapters) : ObjectBuilder(customScalarAdapters) {
  /**
   * Map delegation reads the entry named after the property, so reading a property that was never
   * set throws instead of returning a default.
   */
  public var title: String by __fields

  public var requiresApproval: Boolean by __fields

  public var participantSortOrder: List<String?> by __fields

  public var streamVisibilitySetting: StreamVisibilitySetting by
      BuilderProperty(StreamVisibilitySetting_ResponseAdapter)

  public var localsOnly: Boolean by __fields

  public var canvasLayout: CanvasLayout by BuilderProperty(CanvasLayout_ResponseAdapter)

  public var deleted: Boolean by __fields

  public var rumbleVisibility: Visibility by BuilderProperty(Visibility_ResponseAdapter)

  public var canvas: CanvasMap by __fields

  public var description: String by __fields

  public var rumbleChannel: RumbleChannelMap? by __fields

  public var facebookPage: FacebookPageMap? by __fields

  public var thumbnail: String? by __fields

  public var stream: StreamMap? by __fields

  public var platforms: List<PlatformStreamMap?> by __fields

  /**
   * The result exposes the collected fields only through the read-only Map interface, so assign
   * every field that readers need before calling this.
   */
  public fun build(): RoomBasicMap = RoomBasicMap(
      __fields = __fields
  )
}

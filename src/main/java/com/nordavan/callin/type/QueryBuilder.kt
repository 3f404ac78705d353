/*
 * Assembles a Query result as a map: each property below reads and writes an entry of the
 * inherited field map, keyed by its name. Callers set whichever fields they need, then build wraps
 * that same map as a QueryMap.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class QueryBuilder(customScalarAdapters: CustomScalarAdapters) : ObjectBuilder(customScalarAdapters) {
  /**
   * Map delegation means reading a property never assigned throws NoSuchElementException rather
   * than returning null, even for the nullable ones.
   */
  var video: VideoMap by __fields

  var videos: VideoPageMap by __fields

  var videoFrames: List<VideoFrameMap> by __fields

  var inviteLink: InviteLinkMap by __fields

  var joinRequest: JoinRequestMap by __fields

  var EligibleCampaigns: List<RACCampaignMap> by __fields

  var Campaigns: List<RACCampaignMap> by __fields

  var Deliverables: List<RACDeliverableMap> by __fields

  var savedCanvasMedia: CanvasMediaPageMap by __fields

  var savedCanvasText: CanvasTextPageMap by __fields

  var inbox: InboxMap? by __fields

  var rumbleChannels: List<RumbleChannelMap> by __fields

  var facebookPages: List<FacebookPageMap>? by __fields

  var platforms: List<PlatformUnionMap> by __fields

  var rooms: List<RoomMap> by __fields

  var room: RoomMap by __fields

  var templates: TemplatePageMap by __fields

  var user: UserMap by __fields

  var savedCanvasThemes: CanvasThemePageMap by __fields

  var clip: ClipMap by __fields

  var clips: ClipPageMap by __fields

  /**
   * QueryMap keeps this map as passed rather than copying it.
   */
  fun build(): QueryMap = QueryMap(
      __fields = __fields
  )
}

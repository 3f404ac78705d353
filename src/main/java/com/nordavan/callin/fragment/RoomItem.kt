/*
 * Holds the decoded result of a GraphQL fragment describing a room, as immutable Apollo fragment
 * data. Scalar and enum settings sit directly on RoomItem. Each nested object pairs a __typename
 * with a Fragments holder that wraps one other fragment type, so callers reach nested data through
 * paths such as user.fragments.userBasicItem.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Fragment
import com.nordavan.callin.type.CanvasLayout
import com.nordavan.callin.type.StreamVisibilitySetting
import com.nordavan.callin.type.Visibility

data class RoomItem(
  val access: Access?,
  val id: String,
  val requiresApproval: Boolean,
  val title: String,
  val scheduledAt: Long?,
  val rumbleStreamKeyExpiresAt: Long?,
  val queueLink: String?,
  val isPremiere: Boolean,
  val localsOnly: Boolean,
  val rumbleVisibility: Visibility,
  val callerQueue: CallerQueue,
  val user: User,
  val joinRequests: JoinRequests,
  val joinRequestsCount: Int,
  val thumbnail: String?,
  val placeholderVideo: String?,
  val link: String?,
  val platforms: List<Platform>,
  val description: String,
  val canvasLayout: CanvasLayout,
  val participantSortOrder: List<String>,
  val streamVisibilitySetting: StreamVisibilitySetting,
  val stream: Stream?,
  val canvas: Canvas,
  val rumbleChannel: RumbleChannel?,
  val facebookPage: FacebookPage?,
) : Fragment.Data {
  /**
   * Pairs the LiveKit token with its server URL. Both are non-null inside Access, while Access
   * itself is nullable on RoomItem, so the two are present together or absent together.
   */
  data class Access(
    val livekitToken: String,
    val livekitUrl: String,
  )

  data class CallerQueue(
    val isOpen: Boolean,
  )

  /**
   * Wraps the list of requests. joinRequestsCount is a separate Int on RoomItem, and nothing here
   * ties it to this list's size.
   */
  data class JoinRequests(
    val __typename: String,
    val joinRequests: List<JoinRequest>,
  )

  /**
   * This entry and each wrapper below share one shape: a __typename plus a Fragments holder with a
   * single fragment field.
   */
  data class JoinRequest(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val joinRequestItem: JoinRequestItem,
    )
  }

  data class User(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val userBasicItem: UserBasicItem,
    )
  }

  data class Platform(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val platformStreamItem: PlatformStreamItem,
    )
  }

  data class Stream(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val streamItem: StreamItem,
    )
  }

  data class Canvas(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val canvasItem: CanvasItem,
    )
  }

  data class RumbleChannel(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val rumbleChannelItem: RumbleChannelItem,
    )
  }

  data class FacebookPage(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val facebookPageItem: FacebookPageItem,
    )
  }
}

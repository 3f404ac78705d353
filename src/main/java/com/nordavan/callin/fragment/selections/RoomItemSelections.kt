/*
 * Lists every field selected for a room, each with its schema type and nullability, for the
 * GraphQL client. Scalar fields sit directly in __root. Each object field points to a private list
 * above it, which either names sub-fields directly or pairs __typename with a fragment whose
 * fields live in another Selections object. The private lists are ordered so that each one is
 * initialised before any list that reads it.
 */
package com.nordavan.callin.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.type.CallerQueue
import com.nordavan.callin.type.Canvas
import com.nordavan.callin.type.CanvasLayout
import com.nordavan.callin.type.FacebookPage
import com.nordavan.callin.type.GraphQLBoolean
import com.nordavan.callin.type.GraphQLID
import com.nordavan.callin.type.GraphQLInt
import com.nordavan.callin.type.GraphQLString
import com.nordavan.callin.type.JoinRequest
import com.nordavan.callin.type.JoinRequestsPage
import com.nordavan.callin.type.PlatformStream
import com.nordavan.callin.type.RoomAccess
import com.nordavan.callin.type.RumbleChannel
import com.nordavan.callin.type.Stream
import com.nordavan.callin.type.StreamVisibilitySetting
import com.nordavan.callin.type.Timestamp
import com.nordavan.callin.type.User
import com.nordavan.callin.type.Visibility

object RoomItemSelections {
  /**
   * access itself is nullable in __root, but when present both livekitToken and livekitUrl are
   * notNull, so a reader gets both strings or no access object at all.
   */
  private val __access: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "livekitToken",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "livekitUrl",
      type = GraphQLString.type.notNull()
    ).build(),
  )

  /**
   * callerQueue is required, and only its isOpen flag is selected.
   */
  private val __callerQueue: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isOpen",
      type = GraphQLBoolean.type.notNull()
    ).build(),
  )

  /**
   * The user object is read entirely through UserBasicItemSelections; __typename is selected so
   * the User type condition can be checked.
   */
  private val __user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("User")
    ).selections(
      selections = UserBasicItemSelections.__root
    ).build(),
  )

  /**
   * Innermost level of joinRequests: each list element is matched on JoinRequest and read through
   * JoinRequestItemSelections. It comes first because __onJoinRequestsPage reads it, and
   * __joinRequests reads that.
   */
  private val __joinRequests1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "JoinRequest",
      possibleTypes = listOf("JoinRequest")
    ).selections(
      selections = JoinRequestItemSelections.__root
    ).build(),
  )

  /**
   * Selects the page's joinRequests list; the list and every element in it are notNull.
   */
  private val __onJoinRequestsPage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "joinRequests",
      type = JoinRequest.type.notNull().list().notNull()
    ).selections(
      selections = __joinRequests1
    ).build(),
  )

  /**
   * Middle level: the page object is matched on JoinRequestsPage and read through
   * __onJoinRequestsPage. So a room's joinRequests page leads to its joinRequests list, and each
   * JoinRequest in that list is read as above.
   */
  private val __joinRequests: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "JoinRequestsPage",
      possibleTypes = listOf("JoinRequestsPage")
    ).selections(
      selections = __onJoinRequestsPage
    ).build(),
  )

  /**
   * Each platforms element is a PlatformStream read through PlatformStreamItemSelections; the list
   * and its elements are notNull.
   */
  private val __platforms: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PlatformStream",
      possibleTypes = listOf("PlatformStream")
    ).selections(
      selections = PlatformStreamItemSelections.__root
    ).build(),
  )

  /**
   * stream is nullable in __root, so a room may come back without one. Its fields come from
   * StreamItemSelections.
   */
  private val __stream: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Stream",
      possibleTypes = listOf("Stream")
    ).selections(
      selections = StreamItemSelections.__root
    ).build(),
  )

  /**
   * canvas is required, and its fields come from CanvasItemSelections.
   */
  private val __canvas: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Canvas",
      possibleTypes = listOf("Canvas")
    ).selections(
      selections = CanvasItemSelections.__root
    ).build(),
  )

  /**
   * rumbleChannel is nullable in __root. When present, it is read through
   * RumbleChannelItemSelections: a nullable id and a required name.
   */
  private val __rumbleChannel: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "RumbleChannel",
      possibleTypes = listOf("RumbleChannel")
    ).selections(
      selections = RumbleChannelItemSelections.__root
    ).build(),
  )

  /**
   * facebookPage is nullable in __root; when present, its fields come from
   * FacebookPageItemSelections.
   */
  private val __facebookPage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "FacebookPage",
      possibleTypes = listOf("FacebookPage")
    ).selections(
      selections = FacebookPageItemSelections.__root
    ).build(),
  )

  /**
   * joinRequests takes fixed arguments: status PENDING, limit 100 and a null cursor, so only a
   * first page of at most 100 is asked for. The page selects no field beyond the list, so no
   * cursor for later pages comes back. joinRequestsCount is a separate field, not the length of
   * that list. The nullable fields are access, scheduledAt, rumbleStreamKeyExpiresAt, queueLink,
   * thumbnail, placeholderVideo, link, stream, rumbleChannel and facebookPage; all the others are
   * notNull. participantSortOrder is a non-null list of non-null strings.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "access",
      type = RoomAccess.type
    ).selections(
      selections = __access
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "requiresApproval",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "scheduledAt",
      type = Timestamp.type
    ).build(),
    CompiledField.Builder(
      name = "rumbleStreamKeyExpiresAt",
      type = Timestamp.type
    ).build(),
    CompiledField.Builder(
      name = "queueLink",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "isPremiere",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "localsOnly",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "rumbleVisibility",
      type = Visibility.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "callerQueue",
      type = CallerQueue.type.notNull()
    ).selections(
      selections = __callerQueue
    ).build(),
    CompiledField.Builder(
      name = "user",
      type = User.type.notNull()
    ).selections(
      selections = __user
    ).build(),
    CompiledField.Builder(
      name = "joinRequests",
      type = JoinRequestsPage.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("status", "PENDING").build(),
      CompiledArgument.Builder("limit", 100).build(),
      CompiledArgument.Builder("cursor", null).build()
    )).selections(
      selections = __joinRequests
    ).build(),
    CompiledField.Builder(
      name = "joinRequestsCount",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "thumbnail",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "placeholderVideo",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "link",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "platforms",
      type = PlatformStream.type.notNull().list().notNull()
    ).selections(
      selections = __platforms
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "canvasLayout",
      type = CanvasLayout.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "participantSortOrder",
      type = GraphQLString.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "streamVisibilitySetting",
      type = StreamVisibilitySetting.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "stream",
      type = Stream.type
    ).selections(
      selections = __stream
    ).build(),
    CompiledField.Builder(
      name = "canvas",
      type = Canvas.type.notNull()
    ).selections(
      selections = __canvas
    ).build(),
    CompiledField.Builder(
      name = "rumbleChannel",
      type = RumbleChannel.type
    ).selections(
      selections = __rumbleChannel
    ).build(),
    CompiledField.Builder(
      name = "facebookPage",
      type = FacebookPage.type
    ).selections(
      selections = __facebookPage
    ).build(),
  )
}

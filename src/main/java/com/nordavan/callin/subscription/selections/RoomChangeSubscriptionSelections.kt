/*
 * Describes, as Apollo compiled selections, the fields the room-change subscription asks for, so
 * the Apollo runtime can walk its response data as a tree of fields and fragments. The tree is
 * built bottom up. Each nested object's selection list is a private val declared above the field
 * that uses it. __root ties them all under the single roomChange field. Object properties
 * initialize in textual order, so a child list must stay above its parent.
 */
package com.nordavan.callin.subscription.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.fragment.selections.CanvasItemSelections
import com.nordavan.callin.fragment.selections.FacebookPageItemSelections
import com.nordavan.callin.fragment.selections.PlatformStreamItemSelections
import com.nordavan.callin.fragment.selections.RumbleChannelItemSelections
import com.nordavan.callin.fragment.selections.StreamItemSelections
import com.nordavan.callin.type.Canvas
import com.nordavan.callin.type.CanvasLayout
import com.nordavan.callin.type.FacebookPage
import com.nordavan.callin.type.GraphQLBoolean
import com.nordavan.callin.type.GraphQLString
import com.nordavan.callin.type.PlatformStream
import com.nordavan.callin.type.RoomBasic
import com.nordavan.callin.type.RumbleChannel
import com.nordavan.callin.type.Stream
import com.nordavan.callin.type.StreamVisibilitySetting
import com.nordavan.callin.type.Visibility

/**
 * Holds only immutable lists, built once when the object is first used; only __root is public, and
 * the private lists are reached through it.
 */
object RoomChangeSubscriptionSelections {
  /**
   * Selection for each element of platforms. __typename is always read so the runtime knows the
   * concrete type, and the fragment applies only when that name equals PlatformStream, the single
   * entry in possibleTypes. The fragment's fields come from PlatformStreamItemSelections.__root.
   */
  private val __platforms = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "PlatformStream",
      possibleTypes = listOf("PlatformStream")
    )
    .selections(PlatformStreamItemSelections.__root)
    .build()
  )

  /**
   * Same two-part shape, keyed on Stream; because the stream field is nullable, a null stream has
   * no sub-fields to read.
   */
  private val __stream = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Stream",
      possibleTypes = listOf("Stream")
    )
    .selections(StreamItemSelections.__root)
    .build()
  )

  private val __canvas = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Canvas",
      possibleTypes = listOf("Canvas")
    )
    .selections(CanvasItemSelections.__root)
    .build()
  )

  /**
   * Same shape for RumbleChannel and, below, FacebookPage; each reuses a shared fragment root, so
   * a change there also changes what this subscription selects.
   */
  private val __rumbleChannel = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "RumbleChannel",
      possibleTypes = listOf("RumbleChannel")
    )
    .selections(RumbleChannelItemSelections.__root)
    .build()
  )

  private val __facebookPage = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "FacebookPage",
      possibleTypes = listOf("FacebookPage")
    )
    .selections(FacebookPageItemSelections.__root)
    .build()
  )

  /**
   * Fields of the RoomBasic object. Nullability reads outside in: participantSortOrder is
   * notNull().list().notNull(), meaning [String!]!, a required list whose items are never null.
   * thumbnail, stream, rumbleChannel and facebookPage omit notNull() and may be null. Scalar and
   * enum fields carry no selections, while object fields attach the child lists above.
   */
  private val __roomChange = listOf(
    CompiledField.Builder(
      name = "canvasLayout",
      type = CanvasLayout.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "thumbnail",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "requiresApproval",
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "participantSortOrder",
      type = GraphQLString.type.notNull().list().notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "streamVisibilitySetting",
      type = StreamVisibilitySetting.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "deleted",
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "localsOnly",
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "rumbleVisibility",
      type = Visibility.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "platforms",
      type = PlatformStream.type.notNull().list().notNull()
    )
    .selections(__platforms)
    .build(),
    CompiledField.Builder(
      name = "stream",
      type = Stream.type
    )
    .selections(__stream)
    .build(),
    CompiledField.Builder(
      name = "canvas",
      type = Canvas.type.notNull()
    )
    .selections(__canvas)
    .build(),
    CompiledField.Builder(
      name = "rumbleChannel",
      type = RumbleChannel.type
    )
    .selections(__rumbleChannel)
    .build(),
    CompiledField.Builder(
      name = "facebookPage",
      type = FacebookPage.type
    )
    .selections(__facebookPage)
    .build()
  )

  /**
   * Single required roomChange field. Its roomId argument is a CompiledVariable, so the value is
   * looked up by that name among the variables sent with the subscription, and the name must match
   * the operation's variable.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "roomChange",
      type = RoomBasic.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "roomId",
        value = CompiledVariable("roomId")
      )
      .build()
    ))
    .selections(__roomChange)
    .build()
  )
}

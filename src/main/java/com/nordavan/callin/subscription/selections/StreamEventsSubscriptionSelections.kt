/*
 * Describes, as Apollo compiled selections, what the stream-events subscription selects for the
 * room given by the roomId variable. streamEvents returns a StreamEvent that is one of five
 * concrete event types. __streamEvents reads __typename and offers one inline fragment per type,
 * and each fragment's list names that type's fields. Each event branch also selects platform
 * through its own numbered pair of lists, where __platformN wraps __onPlatformBaseN. Lists sit
 * above the lists that use them because object properties initialize in textual order.
 */
package com.nordavan.callin.subscription.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.type.GraphQLInt
import com.nordavan.callin.type.GraphQLString
import com.nordavan.callin.type.PlatformBase
import com.nordavan.callin.type.PlatformStreamStatus
import com.nordavan.callin.type.StreamEvent
import com.nordavan.callin.type.Timestamp

object StreamEventsSubscriptionSelections {
  /**
   * Platform sub-selection for the StartStreamEvent branch: only the platform's required id.
   */
  private val __onPlatformBase = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  /**
   * __typename is read first, so the PlatformBase fragment is applied only when the platform's
   * concrete type name is PlatformBase, its only possible type; for any other name, only
   * __typename is read.
   */
  private val __platform = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "PlatformBase",
      possibleTypes = listOf("PlatformBase")
    )
    .selections(__onPlatformBase)
    .build()
  )

  /**
   * Start event fields, all non-null; startedAt uses the custom Timestamp scalar, so its value
   * passes through whatever adapter the client registers for Timestamp.
   */
  private val __onStartStreamEvent = listOf(
    CompiledField.Builder(
      name = "streamId",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "platform",
      type = PlatformBase.type.notNull()
    )
    .selections(__platform)
    .build(),
    CompiledField.Builder(
      name = "publicUrl",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "startedAt",
      type = Timestamp.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "status",
      type = PlatformStreamStatus.type.notNull()
    )
    .build()
  )

  /**
   * Same content as __onPlatformBase but a separate instance bound to the StartStreamErrorEvent
   * branch; editing one numbered list leaves the other branches unchanged.
   */
  private val __onPlatformBase1 = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  private val __platform1 = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "PlatformBase",
      possibleTypes = listOf("PlatformBase")
    )
    .selections(__onPlatformBase1)
    .build()
  )

  /**
   * Error events carry a required error string instead of a timestamp or status; the start and
   * stop error branches share this three-field shape.
   */
  private val __onStartStreamErrorEvent = listOf(
    CompiledField.Builder(
      name = "streamId",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "platform",
      type = PlatformBase.type.notNull()
    )
    .selections(__platform1)
    .build(),
    CompiledField.Builder(
      name = "error",
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  private val __onPlatformBase2 = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  private val __platform2 = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "PlatformBase",
      possibleTypes = listOf("PlatformBase")
    )
    .selections(__onPlatformBase2)
    .build()
  )

  /**
   * The stop event records endedAt as a Timestamp, in place of the start event's publicUrl,
   * startedAt and status.
   */
  private val __onStopStreamEvent = listOf(
    CompiledField.Builder(
      name = "streamId",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "platform",
      type = PlatformBase.type.notNull()
    )
    .selections(__platform2)
    .build(),
    CompiledField.Builder(
      name = "endedAt",
      type = Timestamp.type.notNull()
    )
    .build()
  )

  private val __onPlatformBase3 = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  private val __platform3 = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "PlatformBase",
      possibleTypes = listOf("PlatformBase")
    )
    .selections(__onPlatformBase3)
    .build()
  )

  private val __onStopStreamErrorEvent = listOf(
    CompiledField.Builder(
      name = "streamId",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "platform",
      type = PlatformBase.type.notNull()
    )
    .selections(__platform3)
    .build(),
    CompiledField.Builder(
      name = "error",
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  private val __onPlatformBase4 = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  private val __platform4 = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "PlatformBase",
      possibleTypes = listOf("PlatformBase")
    )
    .selections(__onPlatformBase4)
    .build()
  )

  /**
   * ViewerCountEvent adds a required GraphQL Int, a 32-bit signed value, so counts range from
   * -2^31 to 2^31-1.
   */
  private val __onViewerCountEvent = listOf(
    CompiledField.Builder(
      name = "streamId",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "platform",
      type = PlatformBase.type.notNull()
    )
    .selections(__platform4)
    .build(),
    CompiledField.Builder(
      name = "viewerCount",
      type = GraphQLInt.type.notNull()
    )
    .build()
  )

  /**
   * Dispatch on the event's type. Each fragment's possibleTypes names only its own type, so
   * __typename decides which single fragment applies. Example: an event with __typename
   * ViewerCountEvent matches only the fifth fragment, so streamId, platform with its id, and
   * viewerCount are read. A name matching none of the five yields just __typename.
   */
  private val __streamEvents = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "StartStreamEvent",
      possibleTypes = listOf("StartStreamEvent")
    )
    .selections(__onStartStreamEvent)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "StartStreamErrorEvent",
      possibleTypes = listOf("StartStreamErrorEvent")
    )
    .selections(__onStartStreamErrorEvent)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "StopStreamEvent",
      possibleTypes = listOf("StopStreamEvent")
    )
    .selections(__onStopStreamEvent)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "StopStreamErrorEvent",
      possibleTypes = listOf("StopStreamErrorEvent")
    )
    .selections(__onStopStreamErrorEvent)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "ViewerCountEvent",
      possibleTypes = listOf("ViewerCountEvent")
    )
    .selections(__onViewerCountEvent)
    .build()
  )

  /**
   * Single required streamEvents field; its roomId argument is resolved by name from the
   * subscription's variables at run time, so the name must match the operation's variable.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "streamEvents",
      type = StreamEvent.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "roomId",
        value = CompiledVariable("roomId")
      )
      .build()
    ))
    .selections(__streamEvents)
    .build()
  )
}

/*
 * Describes the field tree requested by the liveChatEvent subscription, filtered by the roomId
 * variable. The field returns a non-null ChatEvent, and its fields come from the shared
 * LiveChatEventItemSelections list.
 */
package com.nordavan.callin.subscription.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.fragment.selections.LiveChatEventItemSelections
import com.nordavan.callin.type.ChatEvent
import com.nordavan.callin.type.GraphQLString

public object LiveChatEventSubscriptionSelections {
  /**
   * __typename plus a fragment whose only possible type is ChatEvent, so the shared event fields
   * always apply.
   */
  private val __liveChatEvent: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ChatEvent",
      possibleTypes = listOf("ChatEvent")
    ).selections(
      LiveChatEventItemSelections.__root
    ).build()
  )

  /**
   * Public entry point; the roomId argument is bound to the operation variable of the same name.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "liveChatEvent",
      type = ChatEvent.type.notNull()
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "roomId",
          value = CompiledVariable("roomId")
        ).build()
      )
    ).selections(
      __liveChatEvent
    ).build()
  )
}

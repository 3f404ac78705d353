/*
 * Field set for a payment chat event: a required sender id and amount, an optional sender URL and
 * message content, and a paymentEmotes list. The field names carry a payment prefix, which keeps
 * them apart from the basic event's content and senderId fields.
 */
package com.nordavan.callin.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.type.EmotePair
import com.nordavan.callin.type.GraphQLFloat
import com.nordavan.callin.type.GraphQLString

object LiveChatEventPaymentItemSelections {
  /**
   * Has the same shape as the basic event's emote selection: __typename plus an EmotePair fragment
   * built from EmotePairItemSelections.__root.
   */
  private val __paymentEmotes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "EmotePair",
      possibleTypes = listOf("EmotePair")
    ).selections(EmotePairItemSelections.__root).build()
  )

  /**
   * With notNull().list(), paymentEmotes may be null or empty but may not hold a null element.
   * paymentAmount is a required float.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "paymentSenderId",
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "paymentSenderUrl",
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = "paymentContent",
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = "paymentAmount",
      type = GraphQLFloat.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "paymentEmotes",
      type = EmotePair.type.notNull().list()
    ).selections(__paymentEmotes).build()
  )
}

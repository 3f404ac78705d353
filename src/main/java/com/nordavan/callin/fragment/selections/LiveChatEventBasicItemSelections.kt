/*
 * Field set for a basic chat message: required content and senderId, an optional senderUrl, and an
 * emotes list whose items are read through a nested selection.
 */
package com.nordavan.callin.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.type.EmotePair
import com.nordavan.callin.type.GraphQLString

object LiveChatEventBasicItemSelections {
  /**
   * Each emote object selects __typename plus an inline fragment on EmotePair that pulls in
   * EmotePairItemSelections.__root. Those fields therefore apply when the typename is EmotePair.
   */
  private val __emotes: List<CompiledSelection> = listOf(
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
   * The emotes field is typed notNull().list(), so the list itself may be null or empty but every
   * element must be non-null. Both null and [] fit, while [null] does not.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "content",
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "senderId",
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "senderUrl",
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = "emotes",
      type = EmotePair.type.notNull().list()
    ).selections(__emotes).build()
  )
}

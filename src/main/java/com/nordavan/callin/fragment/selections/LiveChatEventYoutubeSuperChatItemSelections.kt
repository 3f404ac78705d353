/*
 * Lists the fields that the super chat live chat event fragment selects, with their GraphQL types,
 * for Apollo to walk when it reads or stores a response.
 */
package com.nordavan.callin.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.type.GraphQLFloat
import com.nordavan.callin.type.GraphQLString

object LiveChatEventYoutubeSuperChatItemSelections {
  /**
   * senderUrl is the only nullable field, and amount is a non-null Float, so a record with
   * "amount": 5.0 matches the declared type and one with "amount": null does not.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "senderId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "senderUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "content",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "amount",
      type = GraphQLFloat.type.notNull()
    ).build(),
  )
}

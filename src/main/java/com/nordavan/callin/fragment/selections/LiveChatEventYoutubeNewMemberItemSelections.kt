/*
 * Describes, as plain data for Apollo's runtime, which fields the new-member live chat event
 * fragment selects and the GraphQL type of each; the code has no logic beyond the list held in
 * __root.
 */
package com.nordavan.callin.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.type.GraphQLBoolean
import com.nordavan.callin.type.GraphQLString

object LiveChatEventYoutubeNewMemberItemSelections {
  /**
   * Only senderUrl and memberLevelName may be null; senderId, content and the isUpgrade flag are
   * all marked notNull.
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
      name = "isUpgrade",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "memberLevelName",
      type = GraphQLString.type
    ).build(),
  )
}

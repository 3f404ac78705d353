/*
 * Two leaf string fields for a follow event: the required followSenderId and the nullable
 * followSenderUrl.
 */
package com.nordavan.callin.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.type.GraphQLString

object LiveChatEventFollowItemSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "followSenderId",
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "followSenderUrl",
      type = GraphQLString.type
    ).build()
  )
}

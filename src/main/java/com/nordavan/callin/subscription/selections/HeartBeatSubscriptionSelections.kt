/*
 * Describes the heartbeat subscription: a single non-null boolean field with no arguments and no
 * sub-selections.
 */
package com.nordavan.callin.subscription.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.nordavan.callin.type.GraphQLBoolean

public object HeartBeatSubscriptionSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "heartbeat",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )
}

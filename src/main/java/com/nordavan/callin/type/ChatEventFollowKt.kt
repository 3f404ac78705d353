/*
 * Builds a ChatEventFollowMap, setting __typename before the block runs so the block can still
 * override it.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope

fun BuilderScope.buildChatEventFollow(block: ChatEventFollowBuilder.() -> Unit): ChatEventFollowMap {
  val builder = ChatEventFollowBuilder(customScalarAdapters)
  builder.__typename = "ChatEventFollow"
  builder.block()
  return builder.build()
}

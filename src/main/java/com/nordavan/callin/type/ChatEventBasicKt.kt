/*
 * Builds a ChatEventBasicMap by setting __typename, running the caller's block on a fresh builder,
 * then wrapping its fields.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope

fun BuilderScope.buildChatEventBasic(block: ChatEventBasicBuilder.() -> Unit): ChatEventBasicMap {
  val builder = ChatEventBasicBuilder(customScalarAdapters)
  builder.__typename = "ChatEventBasic"
  builder.block()
  return builder.build()
}

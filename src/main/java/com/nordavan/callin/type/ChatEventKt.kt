/*
 * Builds a ChatEvent map by setting __typename to ChatEvent, then running the caller's block on
 * ChatEventBuilder.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope

public inline fun BuilderScope.buildChatEvent(block: ChatEventBuilder.() -> Unit): ChatEventMap =
    ChatEventBuilder(customScalarAdapters).apply {
  this.__typename = "ChatEvent"
  block()
}.build()

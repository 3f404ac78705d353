/*
 * Makes a builder, sets __typename, runs the caller's block, then builds the resulting map.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope

/**
 * Data for The NewMember chat event
 */
inline fun BuilderScope.buildChatEventYoutubeNewMember(block:
    ChatEventYoutubeNewMemberBuilder.() -> Unit): ChatEventYoutubeNewMemberMap =
    ChatEventYoutubeNewMemberBuilder(customScalarAdapters).apply {
  // Preset so the built map carries a typename without the caller setting one.
  this.__typename = "ChatEventYoutubeNewMember"
}.apply(block).build()

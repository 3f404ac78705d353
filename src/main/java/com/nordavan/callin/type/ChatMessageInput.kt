/*
 * Describes one chat message sent as GraphQL input; senderUrl and emotes stay Absent, and are so
 * left out, unless given.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.Optional

data class ChatMessageInput(
  val id: String,
  val platform: String,
  val platformIcon: String,
  val senderId: String,
  val senderUrl: Optional<String?> = Optional.Absent,
  val content: String,
  val timestamp: Long,
  val emotes: Optional<List<EmotePairInput>?> = Optional.Absent,
)

/*
 * Immutable input holding a roomId and a callerId, compared by value.
 */
package com.nordavan.callin.type

data class KickCallerInput(
  val roomId: String,
  val callerId: String,
)

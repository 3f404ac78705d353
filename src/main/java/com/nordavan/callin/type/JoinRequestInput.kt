/*
 * Immutable input that pairs a required roomId with a name and is compared by value.
 */
package com.nordavan.callin.type

data class JoinRequestInput(
  val roomId: String,
  val name: String,
)

/*
 * Immutable input holding the roomId and callerId of a move-up request.
 */
package com.nordavan.callin.type

data class MoveCallerUpInput(
  val roomId: String,
  val callerId: String,
)

/*
 * Immutable input that carries one required code string and is compared by value.
 */
package com.nordavan.callin.type

data class CreateSessionInput(
  val code: String,
)

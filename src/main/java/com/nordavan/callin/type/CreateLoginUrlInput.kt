/*
 * Wraps the single redirect URI that a login URL request carries.
 */
package com.nordavan.callin.type

data class CreateLoginUrlInput(
  val redirectURI: String,
)

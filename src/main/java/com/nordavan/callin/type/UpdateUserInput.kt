/*
 * Here the type inside Optional is non-null, so a Present displayName must hold a string.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.Optional

data class UpdateUserInput(
  val displayName: Optional<String> = Optional.Absent,
)

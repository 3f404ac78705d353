/*
 * Partial template update input; title, description and visibility each default to
 * Optional.Absent, so any subset can be sent.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.Optional

data class UpdateTemplateInput(
  val title: Optional<String?> = Optional.Absent,
  val description: Optional<String?> = Optional.Absent,
  val visibility: Optional<Visibility?> = Optional.Absent,
)

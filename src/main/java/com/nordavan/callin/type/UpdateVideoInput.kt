/*
 * Update input for a video; each field defaults to Optional.Absent, which Apollo leaves out of the
 * request rather than sending null.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.Optional

data class UpdateVideoInput(
  val title: Optional<String?> = Optional.Absent,
  val description: Optional<String?> = Optional.Absent,
  val tags: Optional<List<String>?> = Optional.Absent,
  val visibility: Optional<Visibility?> = Optional.Absent,
)

/*
 * Holds an RTMP destination's name and URL; streamKey is omitted unless set.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.Optional

data class CreateRtmpInput(
  val name: String,
  val url: String,
  val streamKey: Optional<String?> = Optional.Absent,
)

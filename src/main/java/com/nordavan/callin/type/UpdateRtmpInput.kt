/*
 * Partial RTMP update input; name, url and streamKey each default to Optional.Absent.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.Optional

data class UpdateRtmpInput(
  val name: Optional<String?> = Optional.Absent,
  val url: Optional<String?> = Optional.Absent,
  val streamKey: Optional<String?> = Optional.Absent,
)

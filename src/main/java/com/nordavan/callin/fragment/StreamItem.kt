/*
 * Result of the StreamItem fragment: id and status are required, and every start, end and abort
 * value may be null.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Fragment
import com.nordavan.callin.type.StreamStatus

data class StreamItem(
  val id: String,
  val status: StreamStatus,
  val startedAt: Long?,
  val endedAt: Long?,
  val startingIn: Double?,
  val startingAt: Long?,
  val abortingIn: Double?,
  val abortingAt: Long?,
) : Fragment.Data

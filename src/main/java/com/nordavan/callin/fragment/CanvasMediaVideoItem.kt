/*
 * Immutable result of the CanvasMediaVideo fragment; only durationSec may be null, every other
 * field is required.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Fragment

data class CanvasMediaVideoItem(
  val id: String,
  val name: String,
  val mediaId: String,
  val mediaUrl: String,
  val durationSec: Double?,
  val createdAt: Long,
  val updatedAt: Long,
  val isSaved: Boolean,
  val shouldLoop: Boolean,
) : Fragment.Data

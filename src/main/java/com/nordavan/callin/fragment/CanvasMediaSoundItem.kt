/*
 * Holds the nine fields selected for a CanvasMediaSound; durationSec is the only one that may be
 * null.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Fragment

data class CanvasMediaSoundItem(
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

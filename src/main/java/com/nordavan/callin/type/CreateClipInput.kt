/*
 * Holds a clip request: a video id, a start and stop in seconds, and a title.
 */
package com.nordavan.callin.type

data class CreateClipInput(
  val videoId: String,
  val startSec: Double,
  val stopSec: Double,
  val title: String,
)

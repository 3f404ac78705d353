/*
 * Accumulates a video's fields in the inherited map and wraps them as a video map on build. Most
 * properties store values directly, while createdAt and visibility go through response adapters.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.ObjectBuilder
import com.nordavan.callin.type.adapter.Visibility_ResponseAdapter

class VideoBuilder(
  customScalarAdapters: CustomScalarAdapters
) : ObjectBuilder(customScalarAdapters) {
  var id: String by __fields
  var title: String by __fields
  /**
   * Routed through LongAdapter rather than plain map delegation, so the stored form is the
   * adapter's.
   */
  var createdAt: Long by BuilderProperty(LongAdapter)

  var description: String by __fields
  var url: String by __fields
  var thumbnail: String? by __fields
  var duration: Double by __fields
  var visibility: Visibility by BuilderProperty(Visibility_ResponseAdapter)

  /**
   * Nested objects are stored as already-built maps, such as those from buildVideoFile.
   */
  var highestQualityFile: VideoFileMap? by __fields
  /**
   * An unset key throws on read even though the type is nullable, while an assigned null reads
   * back as null.
   */
  var analytics: List<VideoAnalyticsMap>? by __fields
  fun build(): VideoMap = VideoMap(__fields)
}

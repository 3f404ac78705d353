/*
 * Collects a platform map and a list of stat maps in __fields, then wraps them in a
 * VideoAnalyticsMap.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class VideoAnalyticsBuilder(customScalarAdapters: CustomScalarAdapters) : ObjectBuilder(customScalarAdapters) {
  var platform: PlatformBaseMap by __fields

  var stats: List<VideoAnalyticsStatMap> by __fields

  fun build(): VideoAnalyticsMap = VideoAnalyticsMap(__fields)
}

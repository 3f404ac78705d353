/*
 * Collects a stat's name and value into the inherited field map, then wraps those fields as a stat
 * map.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class VideoAnalyticsStatBuilder(
  customScalarAdapters: CustomScalarAdapters
) : ObjectBuilder(customScalarAdapters) {
  /**
   * Reading before assignment throws, since map delegation needs the key present.
   */
  var name: String by __fields
  var value: Double by __fields

  fun build(): VideoAnalyticsStatMap =
      VideoAnalyticsStatMap(__fields)
}

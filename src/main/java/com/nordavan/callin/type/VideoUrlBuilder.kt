/*
 * Stores the optional s720 value in the inherited __fields map and wraps that map as a
 * VideoUrlMap.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

public class VideoUrlBuilder(customScalarAdapters: CustomScalarAdapters) : ObjectBuilder(customScalarAdapters) {
  private val s720Delegate: MutableMap<String, Any?> = __fields

  /**
   * Assigning null stores a null entry rather than removing the key.
   */
  public var s720: String? by s720Delegate

  public fun build(): VideoUrlMap = VideoUrlMap(__fields)
}

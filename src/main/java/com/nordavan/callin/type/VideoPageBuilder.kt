/*
 * Builds a VideoPageMap by letting callers set hasNextPage, cursor and videos, each stored as an
 * entry in the inherited __fields map under the property's name; build then wraps that same map.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

public class VideoPageBuilder(customScalarAdapters: CustomScalarAdapters) : ObjectBuilder(customScalarAdapters) {
  private val hasNextPageDelegate: MutableMap<String, Any?> = __fields
  private val cursorDelegate: MutableMap<String, Any?> = __fields
  private val videosDelegate: MutableMap<String, Any?> = __fields

  /**
   * Reading any of these before it is assigned throws NoSuchElementException, because the key is
   * absent.
   */
  public var hasNextPage: Boolean by hasNextPageDelegate

  public var cursor: String? by cursorDelegate

  public var videos: List<VideoMap?> by videosDelegate

  public fun build(): VideoPageMap = VideoPageMap(__fields)
}

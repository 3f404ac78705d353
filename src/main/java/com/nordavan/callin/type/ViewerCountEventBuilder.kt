/*
 * Gathers streamId, platform and viewerCount into the inherited __fields map and wraps that map as
 * a ViewerCountEventMap.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

public class ViewerCountEventBuilder(customScalarAdapters: CustomScalarAdapters) : ObjectBuilder(customScalarAdapters) {
  /**
   * All three delegates alias __fields, so each property reads and writes the map entry named
   * after it.
   */
  private val streamIdDelegate: MutableMap<String, Any?> = __fields
  private val platformDelegate: MutableMap<String, Any?> = __fields
  private val viewerCountDelegate: MutableMap<String, Any?> = __fields

  public var streamId: String by streamIdDelegate

  public var platform: PlatformBaseMap by platformDelegate

  public var viewerCount: Int by viewerCountDelegate

  /**
   * Nothing checks the non-null fields here, so an unset one is simply missing from the map.
   */
  public fun build(): ViewerCountEventMap = ViewerCountEventMap(__fields)
}

/*
 * Gathers overlay fields in a map and wraps them as RACOverlayMap.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "USELESS_CAST")
class RACOverlayBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  /**
   * Kept under the key "script", so reading it unset throws.
   */
  var script: String by __fields

  fun build(): RACOverlayMap = RACOverlayMap(__fields)
}

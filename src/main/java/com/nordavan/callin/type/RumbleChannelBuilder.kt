/*
 * Stores id and name in the inherited __fields map under those keys; build wraps that map as a
 * RumbleChannelMap, and reading name unset throws.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class RumbleChannelBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  var id: String? by __fields

  var name: String by __fields

  fun build(): RumbleChannelMap = RumbleChannelMap(__fields)
}

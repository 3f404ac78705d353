/*
 * Fills the inherited __fields map through the name and file properties, then build wraps that map
 * as an EmotePairMap.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class EmotePairBuilder(customScalarAdapters: CustomScalarAdapters) : ObjectBuilder(customScalarAdapters) {
  var name: String by __fields
  var file: String by __fields

  fun build(): EmotePairMap = EmotePairMap(__fields)
}

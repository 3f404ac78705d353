/*
 * Collects the id, name and icon fields into the inherited map, and build wraps the collected map
 * in a PlatformBaseMap.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class PlatformBaseBuilder(
  customScalarAdapters: CustomScalarAdapters
) : ObjectBuilder(customScalarAdapters) {
  var id: String by __fields

  var name: String by __fields

  var icon: String by __fields

  fun build(): PlatformBaseMap = PlatformBaseMap(__fields)
}

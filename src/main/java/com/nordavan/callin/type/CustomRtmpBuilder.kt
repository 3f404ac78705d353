/*
 * Fills the id, name, icon, url and optional streamKey into the inherited field map, then wraps it
 * as a CustomRtmpMap.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class CustomRtmpBuilder(
  customScalarAdapters: CustomScalarAdapters
) : ObjectBuilder(customScalarAdapters) {
  var id: String by __fields

  var name: String by __fields

  var icon: String by __fields

  var url: String by __fields

  var streamKey: String? by __fields

  fun build(): CustomRtmpMap = CustomRtmpMap(__fields)
}

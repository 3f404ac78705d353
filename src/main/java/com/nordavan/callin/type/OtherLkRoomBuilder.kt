/*
 * Builds an OtherLkRoomMap from the __fields inherited from ObjectBuilder, adding no typed
 * properties.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class OtherLkRoomBuilder(
  customScalarAdapters: CustomScalarAdapters
) : ObjectBuilder(customScalarAdapters) {
  fun build(): OtherLkRoomMap = OtherLkRoomMap(__fields)
}

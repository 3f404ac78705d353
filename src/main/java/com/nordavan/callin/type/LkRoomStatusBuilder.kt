/*
 * Declares no typed properties, so build only wraps whatever the inherited field map holds in an
 * LkRoomStatusMap.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class LkRoomStatusBuilder(
  customScalarAdapters : CustomScalarAdapters
) : ObjectBuilder(customScalarAdapters) {
  fun build(): LkRoomStatusMap {
    return LkRoomStatusMap(__fields)
  }
}

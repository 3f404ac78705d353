/*
 * Collects StopStreamErrorEvent fields in the inherited __fields map and hands that map to a
 * StopStreamErrorEventMap.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class StopStreamErrorEventBuilder(
  customScalarAdapters: CustomScalarAdapters
) : ObjectBuilder(customScalarAdapters) {
  /**
   * Map delegation means reading a property before it is set fails.
   */
  var streamId: String by __fields

  var platform: PlatformBaseMap by __fields

  var error: String by __fields

  fun build(): StopStreamErrorEventMap = StopStreamErrorEventMap(
    __fields = __fields
  )
}

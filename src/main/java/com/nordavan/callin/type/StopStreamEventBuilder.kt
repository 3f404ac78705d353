/*
 * Collects StopStreamEvent fields in the inherited __fields map and wraps them in a
 * StopStreamEventMap.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.ObjectBuilder
import java.io.IOException

class StopStreamEventBuilder(
  customScalarAdapters: CustomScalarAdapters
) : ObjectBuilder(customScalarAdapters) {
  /**
   * When the stream ended
   */
  @get:Throws(IOException::class)
  @set:Throws(IOException::class)
  var endedAt: Long by BuilderProperty(LongAdapter)

  var streamId: String by __fields

  var platform: PlatformBaseMap by __fields

  fun build(): StopStreamEventMap = StopStreamEventMap(
    __fields = __fields
  )
}

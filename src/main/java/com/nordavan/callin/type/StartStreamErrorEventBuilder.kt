/*
 * Collects StartStreamErrorEvent fields into the inherited __fields map, each property stored
 * under its own name, which build then wraps.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class StartStreamErrorEventBuilder(customScalarAdapters: CustomScalarAdapters) : ObjectBuilder(customScalarAdapters)  {
  private val streamIdDelegate = __fields

  private val platformDelegate = __fields

  private val errorDelegate = __fields

  /**
   * Reading a field that was never set throws, as its key is absent.
   */
  var streamId: String by streamIdDelegate

  var platform: PlatformBaseMap by platformDelegate

  var error: String by errorDelegate

  fun build(): StartStreamErrorEventMap = StartStreamErrorEventMap(__fields)
}

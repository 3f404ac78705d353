/*
 * Collects StartStreamEvent fields for build to wrap in a StartStreamEventMap. startedAt and
 * status go through BuilderProperty with their adapters, while the other fields are stored
 * directly in __fields under their property names.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.ObjectBuilder
import com.nordavan.callin.type.adapter.PlatformStreamStatus_ResponseAdapter

class StartStreamEventBuilder(customScalarAdapters: CustomScalarAdapters) : ObjectBuilder(customScalarAdapters)  {
  private val startedAtDelegate = BuilderProperty(LongAdapter)

  private val statusDelegate = BuilderProperty(PlatformStreamStatus_ResponseAdapter)

  /**
   * Plain map delegates: reading one of these fields before it is set throws, as its key is
   * absent.
   */
  private val streamIdDelegate = __fields

  private val platformDelegate = __fields

  private val publicUrlDelegate = __fields

  var startedAt: Long by startedAtDelegate

  var status: PlatformStreamStatus by statusDelegate

  var streamId: String by streamIdDelegate

  var platform: PlatformBaseMap by platformDelegate

  var publicUrl: String by publicUrlDelegate

  fun build(): StartStreamEventMap = StartStreamEventMap(__fields)
}

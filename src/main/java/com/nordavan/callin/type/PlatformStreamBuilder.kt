/*
 * Collects PlatformStream field values into the inherited __fields map and wraps that map as a
 * PlatformStreamMap in build.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.ObjectBuilder
import com.apollographql.apollo3.api.nullable
import com.nordavan.callin.type.adapter.PlatformStreamStatus_ResponseAdapter

public class PlatformStreamBuilder(
    customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  /**
   * Each `by __fields` property reads and writes the map entry named after it; reading one never
   * assigned throws NoSuchElementException.
   */
  public var id: String by __fields

  public var name: String by __fields

  public var icon: String by __fields

  public var publicUrl: String? by __fields

  public var viewerCount: Int by __fields

  /**
   * status, startedAt and endedAt go through adapters instead of the plain map delegate.
   */
  public var status: PlatformStreamStatus by
      BuilderProperty<PlatformStreamStatus>(PlatformStreamStatus_ResponseAdapter)

  public var startedAt: Long? by BuilderProperty<Long?>(LongAdapter.nullable())

  public var endedAt: Long? by BuilderProperty<Long?>(LongAdapter.nullable())

  public var errorCode: String? by __fields

  public fun build(): PlatformStreamMap = PlatformStreamMap(
      __fields = __fields
  )
}

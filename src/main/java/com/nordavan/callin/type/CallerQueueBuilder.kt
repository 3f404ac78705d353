/*
 * Stores each CallerQueue property in the inherited __fields map through property delegation, and
 * build wraps that same map in a CallerQueueMap. Queue, activeCaller and overflow may be null,
 * while isOpen is declared non-null.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

public class CallerQueueBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  public var activeCaller: CallerMap? by __fields

  public var queue: List<CallerMap>? by __fields

  public var overflow: CallerPageMap? by __fields

  public var isOpen: Boolean by __fields

  public fun build(): CallerQueueMap = CallerQueueMap(__fields)
}

/*
 * Collects a Stream's fields into the builder's shared __fields map, and build wraps that map as a
 * StreamMap. The id, startingIn and abortingIn values delegate straight to the map, while the
 * timestamps and status go through BuilderProperty instances that carry a response adapter.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.ObjectBuilder
import com.apollographql.apollo3.api.nullable
import com.nordavan.callin.type.adapter.StreamStatus_ResponseAdapter

class StreamBuilder(customScalarAdapters: CustomScalarAdapters) :
    ObjectBuilder(customScalarAdapters) {
  /**
   * Reading id before it is set throws NoSuchElementException, because plain map delegation has no
   * default for a missing key.
   */
  private val idFields = __fields

  public var id: String by idFields

  private val startedAtProperty = BuilderProperty<Long?>(LongAdapter.nullable())

  public var startedAt: Long? by startedAtProperty

  private val endedAtProperty = BuilderProperty<Long?>(LongAdapter.nullable())

  public var endedAt: Long? by endedAtProperty

  private val statusProperty = BuilderProperty<StreamStatus>(StreamStatus_ResponseAdapter)

  public var status: StreamStatus by statusProperty

  /**
   * Even though the type is nullable, reading an unset startingIn still throws rather than
   * returning null.
   */
  private val startingInFields = __fields

  public var startingIn: Double? by startingInFields

  private val startingAtProperty = BuilderProperty<Long?>(LongAdapter.nullable())

  public var startingAt: Long? by startingAtProperty

  private val abortingInFields = __fields

  public var abortingIn: Double? by abortingInFields

  private val abortingAtProperty = BuilderProperty<Long?>(LongAdapter.nullable())

  public var abortingAt: Long? by abortingAtProperty

  /**
   * build passes __fields itself to StreamMap, which forwards its reads to that map.
   */
  public fun build(): StreamMap = StreamMap(__fields)
}

/*
 * Stores livekitToken and livekitUrl in the inherited __fields map under those names, and build
 * wraps that map as a RoomAccessMap.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

public class RoomAccessBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  public var livekitToken: String by __fields

  public var livekitUrl: String by __fields

  public fun build(): RoomAccessMap = RoomAccessMap(__fields)
}

/*
 * Collects request fields into the inherited __fields map through delegated properties, then wraps
 * that map in a JoinRequestMap when build is called.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderProperty
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder
import com.nordavan.callin.type.adapter.JoinRequestStatus_ResponseAdapter

class JoinRequestBuilder(
  customScalarAdapters : CustomScalarAdapters
) : ObjectBuilder(customScalarAdapters) {
  /**
   * Each delegated property reads and writes the map entry keyed by its own name, so reading one
   * never set throws.
   */
  var id: String by __fields

  // Enum values are stored in their serialized form through the response adapter
  var status: JoinRequestStatus by BuilderProperty(JoinRequestStatus_ResponseAdapter)

  var name: String by __fields

  var rumbleHandle: String? by __fields

  var photo: String? by __fields

  /**
   * Holds an already built RoomMap, not a nested builder.
   */
  var room: RoomMap by __fields

  fun build(): JoinRequestMap {
    return JoinRequestMap(__fields)
  }
}

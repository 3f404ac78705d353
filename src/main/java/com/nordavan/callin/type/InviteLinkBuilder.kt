/*
 * Gathers an optional room and session token into the inherited field map, keyed by property name.
 * The build method wraps that map as an InviteLinkMap.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

public class InviteLinkBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  public var room: RoomMap? by __fields

  public var sessionToken: String? by __fields

  public fun build(): InviteLinkMap = InviteLinkMap(__fields)
}

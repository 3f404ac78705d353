/*
 * Stores the InboxLink url and enabled values in the inherited field map, keyed by property name.
 * The build method wraps that map as an InboxLinkMap.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

public class InboxLinkBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  public var url: String by __fields

  public var enabled: Boolean by __fields

  public fun build(): InboxLinkMap = InboxLinkMap(__fields)
}

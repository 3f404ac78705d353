/*
 * Collects Inbox fields as entries in the inherited __fields map, keyed by property name. The
 * build method then wraps that map in an InboxMap.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

public class InboxBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  public var inboxLink: InboxLinkMap? by __fields

  public var media: CanvasMediaPageMap by __fields

  public fun build(): InboxMap = InboxMap(__fields)
}

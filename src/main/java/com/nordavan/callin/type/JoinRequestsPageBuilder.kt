/*
 * Builds a JoinRequestsPageMap by storing joinRequests in the inherited __fields map, then
 * wrapping that map in build().
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class JoinRequestsPageBuilder(
  customScalarAdapters: CustomScalarAdapters
) : ObjectBuilder(customScalarAdapters) {
  var joinRequests: List<JoinRequestMap> by __fields

  fun build(): JoinRequestsPageMap = JoinRequestsPageMap(__fields)
}

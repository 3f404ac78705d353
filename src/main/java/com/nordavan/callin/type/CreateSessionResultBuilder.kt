/*
 * Collects a session's token and user into the inherited field map, then wraps that map as a
 * CreateSessionResultMap.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class CreateSessionResultBuilder(
  customScalarAdapters: CustomScalarAdapters
) : ObjectBuilder(customScalarAdapters) {
  var token: String by __fields

  var user: UserMap by __fields

  fun build(): CreateSessionResultMap = CreateSessionResultMap(__fields)
}

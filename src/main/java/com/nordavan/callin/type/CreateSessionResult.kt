/*
 * Exposes just the GraphQL object type named CreateSessionResult through its companion object.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.ObjectType

class CreateSessionResult {
  companion object {
    val type: ObjectType = ObjectType.Builder("CreateSessionResult").build()
  }
}

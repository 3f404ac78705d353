/*
 * Exposes a shared ObjectType named JoinRequest, created once in the companion object.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.ObjectType

class JoinRequest {
  companion object {
    val type: ObjectType = ObjectType.Builder("JoinRequest").build()
  }

}

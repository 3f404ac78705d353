/*
 * Holds the GraphQL object type descriptor for RumbleChannel.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.ObjectType

class RumbleChannel {
  companion object {
    val type: ObjectType = ObjectType.Builder("RumbleChannel").build()
  }
}

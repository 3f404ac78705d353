/*
 * Holds the schema object type descriptor named Subscription, declared with no fields.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.ObjectType

class Subscription {
  companion object {
    val type: ObjectType = ObjectType.Builder("Subscription").build()
  }
}

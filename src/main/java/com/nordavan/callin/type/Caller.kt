/*
 * Declares the Caller schema object type and registers it as implementing the UserBase interface
 * type.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.ObjectType

class Caller {
  companion object {
    val type: ObjectType = ObjectType.Builder("Caller")
        .interfaces(listOf(UserBase.type))
        .build()
  }
}

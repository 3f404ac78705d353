/*
 * Declares the GraphQL object type User, which implements the UserBase interface.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.ObjectType

class User {
  companion object {
    val type: ObjectType = ObjectType.Builder("User")
    .interfaces(listOf(UserBase.type)).build()
  }
}

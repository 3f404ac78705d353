/*
 * Declares the GraphQL interface type UserBase, built from its name only.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.InterfaceType

class UserBase {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("UserBase")
    .build()
  }
}

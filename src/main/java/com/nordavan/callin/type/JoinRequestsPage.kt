/*
 * Holds only the schema ObjectType descriptor named JoinRequestsPage.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.ObjectType

class JoinRequestsPage {
  companion object {
    val type: ObjectType = ObjectType.Builder("JoinRequestsPage").build()
  }
}

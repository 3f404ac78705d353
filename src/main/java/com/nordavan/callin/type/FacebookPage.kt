/*
 * Holds the Apollo ObjectType descriptor for the GraphQL type named FacebookPage.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.ObjectType

class FacebookPage {
  companion object {
    val type: ObjectType = ObjectType.Builder("FacebookPage").build()
  }
}

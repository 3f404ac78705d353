/*
 * Exposes the "InboxLink" object type as a single shared companion value.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.ObjectType

class InboxLink {
  companion object {
    val type: ObjectType = ObjectType.Builder("InboxLink").build()
  }
}

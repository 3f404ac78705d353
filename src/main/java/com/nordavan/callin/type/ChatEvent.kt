/*
 * Holds the ChatEvent object type descriptor, built once in the companion object.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.ObjectType

class ChatEvent {
  companion object {
    val type = ObjectType.Builder("ChatEvent").build()
  }
}

/*
 * Holds the Apollo ObjectType descriptor for the GraphQL type named EmotePair.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.ObjectType

class EmotePair {
  companion object {
    val type: ObjectType = ObjectType.Builder("EmotePair").build()
  }
}

/*
 * Declares the CanvasMediaImage object type as implementing the CanvasMediaBase interface.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.ObjectType

class CanvasMediaImage {
  companion object {
    val type: ObjectType = ObjectType.Builder("CanvasMediaImage")
        .interfaces(listOf(CanvasMediaBase.type))
        .build()
  }
}

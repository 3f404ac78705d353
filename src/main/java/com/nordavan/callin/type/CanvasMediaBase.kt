/*
 * Declares the CanvasMediaBase interface type, with no fields or parent interfaces given.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.InterfaceType

class CanvasMediaBase {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("CanvasMediaBase").build()
  }
}

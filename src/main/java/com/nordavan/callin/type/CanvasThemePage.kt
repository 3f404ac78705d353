/*
 * Declares the CanvasThemePage schema object type, which implements the PageInfo interface.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.ObjectType

class CanvasThemePage {
  companion object {
    val type: ObjectType = ObjectType.Builder("CanvasThemePage").interfaces(listOf(PageInfo.type))
            .build()
  }
}

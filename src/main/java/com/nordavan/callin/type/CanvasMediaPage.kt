package com.nordavan.callin.type

import com.apollographql.apollo3.api.ObjectType

class CanvasMediaPage {
  companion object {
    /**
     * Declares this page type as implementing the PageInfo interface.
     */
    val type: ObjectType = ObjectType.Builder("CanvasMediaPage")
        .interfaces(listOf(PageInfo.type))
        .build()
  }
}

package com.nordavan.callin.type

import com.apollographql.apollo3.api.ObjectType

class CallerPage {
  companion object {
    /**
     * Declares CallerPage as implementing the Page interface.
     */
    val type: ObjectType = ObjectType.Builder("CallerPage")
        .interfaces(listOf(Page.type))
        .build()
  }
}

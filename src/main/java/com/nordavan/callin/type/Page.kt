/*
 * Holds only the schema InterfaceType descriptor named Page.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.InterfaceType

class Page {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("Page").build()
  }
}

/*
 * Exposes one shared Apollo object type descriptor named Stream through its companion.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.ObjectType

class Stream {
  companion object {
    val type = ObjectType.Builder(name = "Stream").build()
  }
}

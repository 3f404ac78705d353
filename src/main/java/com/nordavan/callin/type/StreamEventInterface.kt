/*
 * Exposes one shared Apollo interface type descriptor named StreamEventInterface.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.InterfaceType

class StreamEventInterface {
  companion object {
    val type = InterfaceType.Builder(name = "StreamEventInterface").build()
  }
}

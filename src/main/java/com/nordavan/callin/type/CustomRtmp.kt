/*
 * Declares the CustomRtmp object type as one implementation of PlatformInterface.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.ObjectType

class CustomRtmp {
  companion object {
    val type: ObjectType = ObjectType.Builder("CustomRtmp")
        .interfaces(listOf(PlatformInterface.type)).build()
  }
}

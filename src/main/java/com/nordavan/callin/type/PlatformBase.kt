package com.nordavan.callin.type

import com.apollographql.apollo3.api.ObjectType

class PlatformBase {
  companion object {
    /**
     * Created once, on first use of the companion, with no interfaces declared.
     */
    val type: ObjectType = ObjectType.Builder("PlatformBase").build()
  }
}

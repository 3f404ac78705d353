package com.nordavan.callin.type

import com.apollographql.apollo3.api.ObjectType

@Suppress("UNUSED_PARAMETER")
class RACProduct {
  companion object {
    /**
     * Only the type name is set; no interfaces are declared on it.
     */
    val type: ObjectType = ObjectType.Builder("RACProduct").build()
  }
}

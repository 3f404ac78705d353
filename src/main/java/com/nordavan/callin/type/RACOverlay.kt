/*
 * Exposes the schema object type descriptor named RACOverlay.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.ObjectType

@Suppress("UNUSED_PARAMETER")
class RACOverlay {
  companion object {
    val type: ObjectType = ObjectType.Builder("RACOverlay").build()
  }
}

/*
 * Declares the CallerChange schema object type, which implements no interfaces.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.ObjectType

class CallerChange {
  companion object {
    val type: ObjectType = ObjectType.Builder("CallerChange").build()
  }
}

/*
 * Holds the schema object type descriptor named Template, declared with no fields.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.ObjectType

class Template {
  companion object {
    val type: ObjectType = ObjectType.Builder("Template").build()
  }
}

/*
 * Declares the TemplatePage object type descriptor, recorded as implementing the PageInfo
 * interface type.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.ObjectType

public class TemplatePage {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("TemplatePage")
      .interfaces(listOf(PageInfo.type))
      .build()
  }
}

/*
 * Declares the ClipPage object type, registered as implementing the PageInfo interface, and a
 * helper that builds a ClipPageMap from a block run on a ClipPageBuilder.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope
import com.apollographql.apollo3.api.ObjectType

class ClipPage {
  companion object {
    val type: ObjectType = ObjectType.Builder("ClipPage")
        .interfaces(listOf(PageInfo.type))
        .build()
  }
}

inline fun BuilderScope.buildClipPage(block: ClipPageBuilder.() -> Unit): ClipPageMap  {
  val builder = ClipPageBuilder(customScalarAdapters)
  builder.__typename = "ClipPage"
  return builder.apply(block).build()
}

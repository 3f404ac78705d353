/*
 * Declares the PageInfo interface type and a data-builder function that fills an
 * OtherPageInfoBuilder through a lambda.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.BuilderScope
import com.apollographql.apollo3.api.InterfaceType

class PageInfo {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("PageInfo").build()
  }
}

fun BuilderScope.buildOtherPageInfo(__typename: String, block: OtherPageInfoBuilder.() -> Unit):
    OtherPageInfoMap {
  val builder = OtherPageInfoBuilder(customScalarAdapters)
  // An interface has no concrete typename, so the caller supplies one, and block can still
  // overwrite it.
  builder.__typename = __typename
  block(builder)
  return builder.build()
}

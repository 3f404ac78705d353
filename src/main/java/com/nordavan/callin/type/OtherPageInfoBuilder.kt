/*
 * Stores hasNextPage and cursor in __fields through property delegation, then wraps that map as an
 * OtherPageInfoMap.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class OtherPageInfoBuilder(
  customScalarAdapters: CustomScalarAdapters
) : ObjectBuilder(customScalarAdapters) {
  var hasNextPage: Boolean by __fields

  var cursor: String? by __fields

  fun build(): OtherPageInfoMap = OtherPageInfoMap(__fields)
}

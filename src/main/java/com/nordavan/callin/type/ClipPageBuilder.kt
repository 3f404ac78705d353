/*
 * Gathers page fields in __fields and wraps them in a ClipPageMap; clips takes ClipMap values,
 * such as those from buildClip.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class ClipPageBuilder(customScalarAdapters: CustomScalarAdapters) : ObjectBuilder(customScalarAdapters) {
  var hasNextPage: Boolean by __fields

  var cursor: String? by __fields

  var clips: List<ClipMap> by __fields

  fun build(): ClipPageMap = ClipPageMap(__fields)
}

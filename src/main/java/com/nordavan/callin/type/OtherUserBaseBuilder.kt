/*
 * Collects fields in the inherited __fields map and wraps them in an OtherUserBaseMap on build().
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class OtherUserBaseBuilder(
  customScalarAdapters: CustomScalarAdapters
) : ObjectBuilder(customScalarAdapters) {
  fun build(): OtherUserBaseMap = OtherUserBaseMap(__fields)
}

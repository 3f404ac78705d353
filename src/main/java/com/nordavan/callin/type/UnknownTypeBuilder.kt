/*
 * Has no typed properties of its own, so build wraps whatever the inherited field map holds in an
 * UnknownTypeMap.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

public class UnknownTypeBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  public fun build(): UnknownTypeMap = UnknownTypeMap(
      __fields = __fields
    )
}

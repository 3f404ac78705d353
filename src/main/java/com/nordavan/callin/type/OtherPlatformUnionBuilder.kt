/*
 * Has no typed properties; build() wraps the inherited __fields in an OtherPlatformUnionMap.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class OtherPlatformUnionBuilder(
  customScalarAdapters: CustomScalarAdapters
) : ObjectBuilder(customScalarAdapters) {
  fun build(): OtherPlatformUnionMap = OtherPlatformUnionMap(__fields)
}

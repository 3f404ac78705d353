/*
 * Accumulates untyped entries in __fields and turns them into an OtherPlatformInterfaceMap when
 * build() is called.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class OtherPlatformInterfaceBuilder(
  customScalarAdapters: CustomScalarAdapters
) : ObjectBuilder(customScalarAdapters) {
  fun build(): OtherPlatformInterfaceMap = OtherPlatformInterfaceMap(__fields)
}

/*
 * Collects product fields into the inherited __fields map, and build wraps that map as a
 * RACProductMap.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

public class RACProductBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder(customScalarAdapters) {
  /**
   * Reading a property before it is assigned throws, because Kotlin map delegation has no default
   * value.
   */
  public var brand: String by __fields

  public var name: String by __fields

  public var link: String by __fields

  public fun build(): RACProductMap = RACProductMap(__fields)
}

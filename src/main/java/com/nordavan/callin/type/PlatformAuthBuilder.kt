/*
 * Collects PlatformAuth fields into the inherited field map, with each property stored under its
 * own name as the key.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class PlatformAuthBuilder(
  customScalarAdapters: CustomScalarAdapters
) : ObjectBuilder(customScalarAdapters) {
  var id: String by __fields

  var name: String by __fields

  var icon: String by __fields

  var connected: Boolean by __fields

  var authUrl: String by __fields

  /**
   * An unset property is an absent key, and reading it through the property throws.
   */
  fun build(): PlatformAuthMap = PlatformAuthMap(__fields)
}

/*
 * Fills the inherited __fields map through the id and name properties, where id accepts null, then
 * build wraps the map as a FacebookPageMap.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class FacebookPageBuilder(customScalarAdapters: CustomScalarAdapters) : ObjectBuilder(customScalarAdapters) {
  var id: String? by __fields
  var name: String by __fields

  fun build(): FacebookPageMap = FacebookPageMap(__fields)
}

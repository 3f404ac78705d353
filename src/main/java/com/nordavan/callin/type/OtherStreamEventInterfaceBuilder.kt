/*
 * Declares no typed properties and produces an OtherStreamEventInterfaceMap from the inherited
 * __fields on each build().
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class OtherStreamEventInterfaceBuilder(
  customScalarAdapters: CustomScalarAdapters
) : ObjectBuilder(customScalarAdapters) {
  fun build(): OtherStreamEventInterfaceMap = OtherStreamEventInterfaceMap(__fields)
}

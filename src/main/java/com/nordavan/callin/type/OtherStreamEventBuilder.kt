/*
 * Wraps the entries accumulated in the inherited __fields into an OtherStreamEventMap when build()
 * runs.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class OtherStreamEventBuilder(
  customScalarAdapters: CustomScalarAdapters
) : ObjectBuilder(customScalarAdapters) {
  fun build(): OtherStreamEventMap = OtherStreamEventMap(__fields)
}

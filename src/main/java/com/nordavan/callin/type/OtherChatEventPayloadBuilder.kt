/*
 * Builder with no typed setters whose build() hands its accumulated __fields to a new
 * OtherChatEventPayloadMap.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

class OtherChatEventPayloadBuilder(
  customScalarAdapters: CustomScalarAdapters
) : ObjectBuilder(customScalarAdapters) {
  fun build(): OtherChatEventPayloadMap = OtherChatEventPayloadMap(__fields)
}

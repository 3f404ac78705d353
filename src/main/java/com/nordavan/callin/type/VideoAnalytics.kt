/*
 * Declares the GraphQL object type VideoAnalytics, with no interfaces.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.ObjectType

class VideoAnalytics {
  companion object {
    val type: ObjectType = ObjectType.Builder("VideoAnalytics")
    .build()
  }
}

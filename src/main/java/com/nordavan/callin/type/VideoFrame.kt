/*
 * Holds the GraphQL object type descriptor named VideoFrame, declaring no interfaces.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.ObjectType

class VideoFrame {
  companion object {
    public val type: ObjectType = ObjectType.Builder("VideoFrame").build()
  }
}

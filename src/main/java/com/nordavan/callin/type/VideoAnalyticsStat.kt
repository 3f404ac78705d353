/*
 * Holds the GraphQL object type descriptor whose name tags built analytics stat maps.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.ObjectType

public class VideoAnalyticsStat {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("VideoAnalyticsStat").build()
  }
}

/*
 * Holds the VideoFile object type descriptor, whose name tags built file maps.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.ObjectType

public class VideoFile {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("VideoFile").build()
  }
}

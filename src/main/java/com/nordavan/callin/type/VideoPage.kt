package com.nordavan.callin.type

import com.apollographql.apollo3.api.ObjectType

class VideoPage {
  companion object {
    /**
     * Declares VideoPage as implementing the PageInfo interface type.
     */
    public val type: ObjectType = ObjectType.Builder("VideoPage")
        .interfaces(	  listOf(
	    PageInfo.type,)
	)
        .build()
  }
}

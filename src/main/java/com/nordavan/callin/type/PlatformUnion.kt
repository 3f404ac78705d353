package com.nordavan.callin.type

import com.apollographql.apollo3.api.UnionType

public class PlatformUnion {
  public companion object {
    /**
     * Lists PlatformAuth and CustomRtmp. PlatformStream is not a member.
     */
    public val type: UnionType = UnionType("PlatformUnion",
        PlatformAuth.type,
        CustomRtmp.type)
  }
}

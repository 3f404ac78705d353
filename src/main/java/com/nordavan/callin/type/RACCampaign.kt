/*
 * Exposes the schema object type for campaigns, named RACCampaign, through its companion.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.ObjectType

public class RACCampaign {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("RACCampaign").build()
  }
}

/*
 * Exposes a schema object type descriptor named RACLimitedCampaign through a companion.
 */
package com.nordavan.callin.type

import com.apollographql.apollo3.api.ObjectType

@Suppress("UNUSED_PARAMETER")
class RACLimitedCampaign {
  companion object {
    val type: ObjectType = ObjectType.Builder("RACLimitedCampaign").build()
  }
}

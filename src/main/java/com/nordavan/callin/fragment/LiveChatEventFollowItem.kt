/*
 * Plain data holder for a follow event's sender id and optional URL.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Fragment

public data class LiveChatEventFollowItem(
  public val followSenderId: String,
  public val followSenderUrl: String?,
) : Fragment.Data

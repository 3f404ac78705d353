/*
 * Data for a YouTube new-member chat event; only senderUrl and memberLevelName can be null.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Fragment

data class LiveChatEventYoutubeNewMemberItem(
  val senderId: String,
  val senderUrl: String?,
  val content: String,
  val isUpgrade: Boolean,
  val memberLevelName: String?,
) : Fragment.Data

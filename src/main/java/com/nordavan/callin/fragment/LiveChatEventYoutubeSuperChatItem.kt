/*
 * Data for a YouTube Super Chat event; only senderUrl can be null.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Fragment

data class LiveChatEventYoutubeSuperChatItem(
  val senderId: String,
  val senderUrl: String?,
  val content: String,
  val amount: Double,
) : Fragment.Data

/*
 * Declares the shape of a basic chat event: its text, sender, and optional emotes, each carrying
 * an EmotePairItem fragment.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Fragment

data class LiveChatEventBasicItem(
  val content: String,
  val senderId: String,
  val senderUrl: String?,
  val emotes: List<Emote>?
) : Fragment.Data {
  data class Emote(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val emotePairItem: EmotePairItem
    )
  }
}

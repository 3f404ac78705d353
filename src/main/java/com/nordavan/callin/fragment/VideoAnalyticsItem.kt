/*
 * Holds the VideoAnalyticsItem fragment result: a platform's id, icon and name, plus a list of
 * stats that each wrap a VideoAnalyticsStatItem fragment with its __typename.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Fragment

data class VideoAnalyticsItem(
  val platform: Platform,
  val stats: List<Stat>
) : Fragment.Data {
  data class Platform(
    val id: String,
    val icon: String,
    val name: String
  )

  data class Stat(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val videoAnalyticsStatItem: VideoAnalyticsStatItem
    )
  }
}

/*
 * Holds one analytics stat as parsed from a response: a name and a Double value.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Fragment

data class VideoAnalyticsStatItem(
  val name: String,
  val `value`: Double
) : Fragment.Data

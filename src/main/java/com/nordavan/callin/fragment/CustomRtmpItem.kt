/*
 * Holds one custom RTMP destination; only streamKey may be null.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Fragment

public data class CustomRtmpItem(
  public val id: String,
  public val name: String,
  public val icon: String,
  public val url: String,
  public val streamKey: String?,
) : Fragment.Data

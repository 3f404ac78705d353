/*
 * Holds the fields of one clip as returned for the clip fragment; only url and publishedUrl may be
 * null.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Fragment
import com.nordavan.callin.type.ClipStatus

public data class ClipItem(
  public val id: String,
  public val title: String,
  public val createdAt: Long,
  public val url: String?,
  public val publishedUrl: String?,
  public val startSec: Double,
  public val stopSec: Double,
  public val status: ClipStatus,
) : Fragment.Data

/*
 * Holds one platform's stream details; publicUrl, startedAt, endedAt and errorCode may be null,
 * the other fields may not.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Fragment
import com.nordavan.callin.type.PlatformStreamStatus

data class PlatformStreamItem(
  val id: String,
  val name: String,
  val icon: String,
  val publicUrl: String?,
  val startedAt: Long?,
  val viewerCount: Int,
  val status: PlatformStreamStatus,
  val endedAt: Long?,
  val errorCode: String?,
) : Fragment.Data

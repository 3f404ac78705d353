/*
 * Holds one template's fields as read by the Template fragment; only channelId and videoUrl.s720
 * may be null.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Fragment

data class TemplateItem(
  val id: String,
  val title: String,
  val description: String,
  val thumbnail: String,
  val channelId: String?,
  val videoUrl: VideoUrl
) : Fragment.Data {
  data class VideoUrl(
    val s720: String?
  )
}

/*
 * Holds a fragment's single required field: the video file's URL string.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Fragment

data class VideoFileBasicItem(
  val url: String,
) : Fragment.Data

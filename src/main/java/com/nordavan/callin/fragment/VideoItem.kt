/*
 * Holds the parsed fields of one video as an immutable fragment result. The optional
 * highest-quality file and each analytics entry keep their __typename and wrap a nested fragment
 * object in a Fragments holder.
 */
package com.nordavan.callin.fragment

import com.apollographql.apollo3.api.Fragment
import com.nordavan.callin.type.Visibility

public data class VideoItem(
  public val id: String,
  public val title: String,
  public val createdAt: Long,
  public val description: String,
  public val url: String,
  public val thumbnail: String?,
  public val duration: Double,
  public val visibility: Visibility,
  public val highestQualityFile: HighestQualityFile?,
  public val analytics: List<Analytic>?,
) : Fragment.Data {
  /**
   * Null when the response has no such file; its Fragments carries only the file url through
   * VideoFileBasicItem.
   */
  public data class HighestQualityFile(
    public val __typename: String,
    public val fragments: Fragments,
  ) {
    public data class Fragments(
      public val videoFileBasicItem: VideoFileBasicItem,
    )
  }

  /**
   * One entry per analytics object in the list, each wrapping its VideoAnalyticsItem fragment
   * data.
   */
  public data class Analytic(
    public val __typename: String,
    public val fragments: Fragments,
  ) {
    public data class Fragments(
      public val videoAnalyticsItem: VideoAnalyticsItem,
    )
  }
}

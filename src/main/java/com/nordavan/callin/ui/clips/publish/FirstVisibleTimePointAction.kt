/*
 * Estimates the time at the left edge of the frame strip from the first visible list item and its
 * frame timestamp, and returns 0 before any item is laid out.
 */
package com.nordavan.callin.ui.clips.publish

import androidx.compose.foundation.lazy.LazyListState
import com.nordavan.callin.query.content.video.VideoFramesQuery

private class FirstVisibleTimePointAction(
    private val listState: LazyListState,
    private val videoFrames: List<VideoFramesQuery.VideoFrame>,
) : () -> Float {
  override fun invoke(): Float {
    val visibleItems = listState.layoutInfo.visibleItemsInfo
    return if (visibleItems.isNotEmpty()) {
      val firstVisibleItem = visibleItems.first()
      // Fraction of the first item still on screen: size 100 and offset -40 give 0.6, so timestamp
      // 90 yields 90 - 0.6 * 30 = 72, with each frame spanning 30.
      val firstItemVisibleOffset = (firstVisibleItem.size.toFloat() + firstVisibleItem.offset) / firstVisibleItem.size
      videoFrames[firstVisibleItem.index].timestamp - firstItemVisibleOffset * 30
    } else {
      0f
    }
  }
}

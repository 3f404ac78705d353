/*
 * Estimates the time at the right edge of the frame strip from the last visible item, returning 0
 * when nothing is visible. When that item's frame has no url, it also asks the view model to fetch
 * more frames.
 */
package com.nordavan.callin.ui.clips.publish

import androidx.compose.foundation.lazy.LazyListState
import com.nordavan.callin.query.content.video.VideoFramesQuery
import kotlin.math.min

private class LastVisibleTimePointAction(
    private val listState: LazyListState,
    private val videoFrames: List<VideoFramesQuery.VideoFrame>,
    private val viewModel: PublishClipViewModel,
    private val videoId: String,
) : () -> Float {
  override fun invoke(): Float {
    val layoutInfo = listState.layoutInfo
    val visibleItems = layoutInfo.visibleItemsInfo

    return if (visibleItems.isNotEmpty()) {
      val lastVisibleItem = visibleItems.last()
      // Share of the last item inside the viewport: viewport end 1000, offset 950 and size 100
      // give 0.5.
      val lastItemVisibleOffset = (layoutInfo.viewportEndOffset.toFloat() - lastVisibleItem.offset) / lastVisibleItem.size
      val videoFrame = videoFrames[lastVisibleItem.index]

      // Frames without a url are not loaded yet, so request the next page
      if (videoFrame.url.isEmpty()) {
        val nextFrameEndTimestamp = videoFrame.timestamp + 300
        val currentListEndTimestamp = videoFrames.last().timestamp
        // The request window ends 300 after this frame but never past the list's last timestamp; a
        // frame at 600 with the list ending at 750 requests 600 to 750.
        val maxTimestamp = min(currentListEndTimestamp, nextFrameEndTimestamp)
        viewModel.videoFrames(videoId, 30, videoFrame.timestamp.toDouble(), maxTimestamp.toDouble())
      }

      // Treats the timestamp as the frame's right end: timestamp 600 with fraction 0.5 gives 600 -
      // 30 + 15 = 585.
      videoFrame.timestamp - 30 + lastItemVisibleOffset * 30
    } else {
      0f
    }
  }
}

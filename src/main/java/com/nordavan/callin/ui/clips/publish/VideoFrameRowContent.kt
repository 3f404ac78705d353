/*
 * Fills a horizontal lazy list with one cell per video frame: a 50dp thumbnail under a 40dp band
 * holding a time label and a thin tick line. The last cell shrinks to its leftover share of a
 * 30-unit step and reuses the previous frame's image.
 */
package com.nordavan.callin.ui.clips.publish

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.nordavan.callin.compose.common.images.GlideDefaultImage
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.query.content.video.VideoFramesQuery
import com.nordavan.callin.util.getRemainingDuration

import kotlin.math.roundToInt

internal class VideoFrameRowContent(
    private val videoFrames: List<VideoFramesQuery.VideoFrame>,
    private val screenWidthInDp: Int
):
    (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.itemsIndexed(videoFrames) { index, frame ->
            var thumbnail = frame.url
            var fillMaxWidthDimension = 1f
            // Cells before the last are labelled 15 units (half a 30-unit step) before their
            // timestamp, so timestamp 60 shows 45.
            var duration = frame.timestamp - 15
            // Example: a last timestamp of 95 gives 95 % 30 = 5, width factor 5/30 ≈ 0.17, and
            // label 95 - 5/2 = 93 (integer division). A timestamp divisible by 30 gives factor 0
            // and a zero-width cell.
            if(index == videoFrames.size-1) {
                // last item may not be exactly 30 offset, so we are trying to calculate the factor
                // it is used for the width modifier
                fillMaxWidthDimension = (frame.timestamp.toFloat() % 30f) / 30f
                // then we need to subtract half of the remainder from the current timestamp
                duration = frame.timestamp - ((frame.timestamp.toFloat() % 30f).roundToInt()/2)
                // the last frame uses the previous frame's image
                val prevId = index - 1
                // The bounds check keeps a one-frame list from reading index -1, so a lone frame
                // keeps its own url.
                if (prevId >= 0 && prevId < videoFrames.size) {
                    thumbnail = videoFrames[prevId].url
                }
            }
            // Width is a quarter of the screen times the factor. A 360dp screen gives 90dp cells
            // before the last and 15dp for a 5/30 last cell.
            Column(
                modifier = Modifier.width((screenWidthInDp * fillMaxWidthDimension / 4).dp),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp),
                    verticalArrangement = Arrangement.spacedBy(CallinTheme.dimensions.paddingMini),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Only cells wider than three quarters of a full cell get the label and tick,
                    // so a narrow last cell shows just its thumbnail.
                    if (fillMaxWidthDimension > .75) {
                        Text(
                            text = duration.getRemainingDuration(),
                            style = CallinTheme.typography.nano,
                            color = CallinTheme.colors.ocean,
                        )
                        // The weight makes the 0.5dp tick fill the band height the label leaves.
                        Box(modifier = Modifier
                            .width(0.5.dp)
                            .weight(1f, fill = true)
                            .background(CallinTheme.colors.ice)
                        )
                    }
                }
                GlideDefaultImage(
                    imageUrl = thumbnail,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                )
            }
        }
    }
}

/*
 * Drives a screen that previews a video, lets the user set a clip range and title, creates the
 * clip and then publishes it. All screen state lives in Compose state holders that are exposed
 * read-only through hide(), while the shared ExoPlayer first plays the whole video. When playback
 * first becomes ready in the GENERATE state, placeholder frames are seeded every 30 seconds and a
 * frame fetch is started, and later fetches are merged into that list by timestamp. A successful
 * createClipSuspended switches the state to PUBLISH and reloads the player so it loops only the
 * clip range.
 */
package com.nordavan.callin.ui.clips.publish

import android.util.Log
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ClippingMediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.fragment.ClipItem
import com.nordavan.callin.query.content.video.VideoFramesQuery
import com.nordavan.callin.type.CreateClipInput
import com.nordavan.callin.ui.base.BaseViewModel
import com.nordavan.callin.usecases.clips.ClipUseCases
import com.nordavan.callin.usecases.videos.VideoUseCases
import com.nordavan.callin.util.hide
import javax.inject.Inject
import kotlinx.coroutines.launch

class PublishClipViewModel @Inject constructor(
    private val videoUseCases: VideoUseCases,
    private val clipUseCases: ClipUseCases,
    private val dataSourceFactory: DataSource.Factory,
    val exoPlayer: ExoPlayer,
) : BaseViewModel() {

    /**
     * End second of the latest frame range requested; a new request goes ahead only when its start
     * lies past this value, so repeated or overlapping ranges are skipped.
     */
    private var loadingFrameEndSec: Double? = null

    private val _clipTitle = mutableStateOf(TextFieldValue())
    val clipTitle = _clipTitle.hide()

    private var _publishClipState = mutableStateOf(PublishClipState.GENERATE)
    val publishClipState = _publishClipState.hide()

    private val _videoFramesResponse =
        mutableStateOf<Resource<List<VideoFramesQuery.VideoFrame>>>(
            Resource.Empty,
        )
    val videoFramesResponse = _videoFramesResponse.hide()

    private val _clipItem =
        mutableStateOf<Resource<ClipItem>>(Resource.Empty)
    val clipItem = _clipItem.hide()

    private val _startSec = mutableLongStateOf(0L)
    val startSec = _startSec.hide()

    private val _stopSec = mutableLongStateOf(0L)
    val stopSec = _stopSec.hide()

    fun setVideoFramesResponse(value: Resource<List<VideoFramesQuery.VideoFrame>>) {
        _videoFramesResponse.value = value
    }

    private fun setClipItem(value: Resource<ClipItem>) {
        _clipItem.value = value
    }

    private fun setPublishClipState(value: PublishClipState) {
        _publishClipState.value = value
    }

    /**
     * Merges by timestamp, so a fetched frame replaces the placeholder with the same second, and
     * the result is sorted. For example, placeholders at 30, 60 and 90 merged with fetched frames
     * at 30 and 60 keep 90 as a placeholder. Nothing happens unless the current response already
     * holds data.
     */
    private fun updateVideoFrames(newFrames: List<VideoFramesQuery.VideoFrame>) {
        videoFramesResponse.value.toData()?.let { currentFrames ->
            val frameMap =
                currentFrames.associateBy { it.timestamp }.toMutableMap().apply {
                    newFrames.forEach {
                        this[it.timestamp] = it
                    }
                }.values.sortedBy { it.timestamp }
            setVideoFramesResponse(Resource.Success(frameMap))
        }
    }

    fun setStartSec(value: Long) {
        _startSec.longValue = value
    }

    fun setStopSec(value: Long) {
        _stopSec.longValue = value
    }

    fun setClipTitle(value: TextFieldValue) {
        _clipTitle.value = value
    }

    /**
     * Clipping is applied only when both bounds are given; otherwise the whole video plays.
     */
    fun setMedia(videoId: String, videoUrl: String, startSec: Long? = null, endSec: Long? = null) {
        val mediaSource =
            ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(videoUrl))

        exoPlayer.setMediaSource(
            if (startSec != null && endSec != null) {
                // ClippingMediaSource takes microseconds, so seconds are multiplied by a million,
                // e.g. 12 becomes 12,000,000.
                ClippingMediaSource(
                    mediaSource,
                    startSec * 1000 * 1000,
                    endSec * 1000 * 1000,
                )
            } else {
                mediaSource
            },
        )
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true
        // Loops the current item, so a clipped source replays just the clip range.
        exoPlayer.repeatMode = Player.REPEAT_MODE_ONE

        // The listener is added only while in GENERATE, so the reload after clip creation does not
        // add another one.
        if (publishClipState.value == PublishClipState.GENERATE) {
            exoPlayer.addListener(
                object : Player.Listener {
                    override fun onPlaybackStateChanged(playbackState: Int) {
                        super.onPlaybackStateChanged(playbackState)

                        if (playbackState == Player.STATE_READY && exoPlayer.contentDuration > 0) {
                            // contentDuration is in milliseconds and integer division truncates,
                            // e.g. 95,400 ms gives 95.
                            val contentDurationSec = (exoPlayer.contentDuration / 1000).toInt()

                            // The Empty check limits seeding to the first ready state, and videos
                            // of 30 seconds or less get no frames.
                            if (videoFramesResponse.value is Resource.Empty 
                                && contentDurationSec > 30
                            ) {
                                // For 95 seconds this yields 30, 60 and 90, and then 95 is
                                // appended as the final frame.
                                val frames = (30..contentDurationSec step 30).map {
                                    VideoFramesQuery.VideoFrame(
                                        "",
                                        timestamp = it,
                                    )
                                }.toMutableList().apply {
                                    add(
                                        VideoFramesQuery.VideoFrame(
                                            "",
                                            timestamp = contentDurationSec,
                                        ),
                                    )
                                }

                                setVideoFramesResponse(
                                    Resource.Success(
                                        frames,
                                    ),
                                )

                                // Fetches at a 30-second interval from second 30, capping the end
                                // at 300: a 95-second video asks for 30 to 95, and a 600-second
                                // one asks for 30 to 300.
                                videoFrames(videoId, 30, 30.0, contentDurationSec.coerceAtMost(300).toDouble())
                            }
                        }
                    }
                },
            )
        }
    }

    fun videoFrames(videoId: String, intervalInSec: Int, startSec: Double, stopSec: Double) {
        viewModelScope.launch { videoFramesSuspended(videoId, intervalInSec, startSec, stopSec) }
    }

    suspend fun videoFramesSuspended(
        videoId: String,
        intervalInSec: Int,
        startSec: Double,
        stopSec: Double,
    ) {
        // The range is recorded before the request, so a concurrent call with an overlapping start
        // returns early. After 30 to 300, a call starting at 300 is skipped and one starting at
        // 330 proceeds.
        if (loadingFrameEndSec == null || loadingFrameEndSec!! < startSec) {
            loadingFrameEndSec = stopSec
        } else {
            return
        }

        when (
            val result =
                videoUseCases.videoFramesUseCase(videoId, intervalInSec, startSec, stopSec)
        ) {
            is Resource.Success -> {
                updateVideoFrames(result.data)
            }

            is Resource.ErrorUIText -> {
                // Failures are only logged, so the list keeps whatever placeholders it had.
                Log.d("PublishClipViewModel", result.uiText.toString())
            }

            else -> {}
        }
    }

    fun createClip(videoId: String, videoUrl: String, input: CreateClipInput) {
        viewModelScope.launch { createClipSuspended(videoId, videoUrl, input) }
    }

    suspend fun createClipSuspended(
        videoId: String,
        videoUrl: String,
        input: CreateClipInput,
    ) {
        // Loading is exposed before the network call, so the UI can reflect progress.
        setClipItem(Resource.Loading())
        val result = clipUseCases.createClipUseCase(input)
        if (result is Resource.Success) {
            setClipItem(Resource.Success(result.data))
            // Set before setMedia so the GENERATE-only frame listener is not attached again.
            setPublishClipState(PublishClipState.PUBLISH)
            // After clip is generated, we reload the media so it plays for clip duration only.
            // Before that, it was playing for the entire video.
            setMedia(
                videoId = videoId,
                videoUrl = videoUrl,
                startSec = result.data.startSec.toLong(),
                endSec = result.data.stopSec.toLong(),
            )
        }
        // On success this stores the same data again, and on failure it exposes the error in place
        // of Loading.
        setClipItem(result)
    }

    fun publishClip(clipId: String) {
        viewModelScope.launch { publishClipSuspended(clipId) }
    }

    suspend fun publishClipSuspended(clipId: String) {
        // Only the clip item changes here; publishClipState is not modified.
        setClipItem(Resource.Loading())
        val result = clipUseCases.publishClipUseCase(clipId)
        setClipItem(result)
    }

    override fun onCleared() {
        super.onCleared()
        // The player is owned by this ViewModel and is released when it is cleared, so it must not
        // be used after that.
        exoPlayer.release()
    }
}

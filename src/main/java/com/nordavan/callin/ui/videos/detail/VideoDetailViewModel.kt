/*
 * Fetches one video by id on the view model's coroutine scope and publishes the outcome as Compose
 * state that starts as Empty. video calls the repository and then writes either Success with the
 * returned video or ErrorUIText when Apollo throws. setVideoDetailResponse is the only writer, so
 * a screen can also reset or seed the state.
 */
package com.nordavan.callin.ui.videos.detail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.exception.ApolloException
import com.nordavan.callin.data.repository.baserepository.BaseVideoRepository
import com.nordavan.callin.data.util.UIText
import com.nordavan.callin.query.content.video.VideoQuery
import com.nordavan.callin.ui.base.BaseViewModel
import com.nordavan.callin.util.hide
import javax.inject.Inject
import kotlinx.coroutines.launch

class VideoDetailViewModel @Inject constructor(
    private val videoRepository: BaseVideoRepository
) : BaseViewModel() {

    // VIDEO DETAIL DATA
    private val _videoDetailResponse: MutableState<com.nordavan.callin.data.network.Resource<VideoQuery.Video?>> =
        mutableStateOf(com.nordavan.callin.data.network.Resource.Empty)
    /**
     * Typed as State, so observers can read the value but cannot assign it.
     */
    val videoDetailResponse: State<com.nordavan.callin.data.network.Resource<VideoQuery.Video?>> =
        _videoDetailResponse.hide()

    fun setVideoDetailResponse(resource: com.nordavan.callin.data.network.Resource<VideoQuery.Video?>) {
        _videoDetailResponse.value = resource
    }

    /**
     * No Loading value is set before the request, so the previous state stays visible until the
     * call finishes.
     */
    fun video(videoId: String) {
        viewModelScope.launch {
            try {
                val response = videoRepository.video(videoId)
                // dataAssertNoErrors throws an ApolloException when the response carries GraphQL
                // errors, which sends those into the catch branch too; the video field itself may
                // still be null.
                setVideoDetailResponse(
                    com.nordavan.callin.data.network.Resource.Success(
                        data = response.dataAssertNoErrors.video
                    )
                )
            } catch (e: ApolloException) {
                setVideoDetailResponse(
                    com.nordavan.callin.data.network.Resource.ErrorUIText(
                        UIText.DynamicString(
                            "Error"
                        )
                    )
                )
            }
        }
    }

}

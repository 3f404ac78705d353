/*
 * Backs a video edit form. setVideo stores the original VideoData and fills the inherited title
 * and description fields. calculateValuesUpdated compares the current field text against that
 * stored copy and reports the result through setValuesUpdated. updateVideo runs the use case on
 * viewModelScope and publishes Loading and then the use case's result in a StateFlow, which
 * clearUpdateVideoResponse resets to Empty. The picked image URI is kept separately as Compose
 * state.
 */
package com.nordavan.callin.ui.videos.edit

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.nordavan.callin.mutation.content.video.UpdateVideoMutation
import com.nordavan.callin.type.UpdateVideoInput
import com.nordavan.callin.ui.base.BaseFormViewModel
import com.nordavan.callin.usecases.videos.UpdateVideoUseCase
import com.nordavan.callin.util.hide
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class EditVideoViewModel @Inject constructor(
    private val updateVideoUseCase: UpdateVideoUseCase
) : BaseFormViewModel() {

    // VIDEO DATA
    var currentVideoData: VideoData? = null
        /**
         * Only setVideo assigns this, and it is the baseline for change detection.
         */
        private set

    // IMAGE DATA
    private val _imageUri: MutableState<Uri?> = mutableStateOf(null)
    val imageUri = _imageUri.hide()

    // UPDATE VIDEO
    private val _updateVideoResponse: MutableStateFlow<com.nordavan.callin.data.network.Resource<UpdateVideoMutation.UpdateVideo>> =
        MutableStateFlow(com.nordavan.callin.data.network.Resource.Empty)
    val updateVideoResponse: StateFlow<com.nordavan.callin.data.network.Resource<UpdateVideoMutation.UpdateVideo>> =
        _updateVideoResponse.hide()

    private fun setUpdateVideoResponse(resource: com.nordavan.callin.data.network.Resource<UpdateVideoMutation.UpdateVideo>) {
        _updateVideoResponse.value = resource
    }

    /**
     * Example: if the original title is "Trip", typing "Trip 2" reports true, and typing "Trip"
     * again reports false; with no video set it always reports false.
     */
    override fun calculateValuesUpdated() {
        val videoData = currentVideoData
        if (videoData != null) {
            // Check data for changes
            val newTitle = title.value.text
            val newDescription = description.value.text
            if (newTitle != videoData.title ||
                newDescription != videoData.description
            ) {
                setValuesUpdated(true)
            } else {
                // No changes to form data
                setValuesUpdated(false)
            }
        } else setValuesUpdated(false)
    }

    fun setVideo(video: VideoData?) {
        currentVideoData = video
        // Populate data
        if (video != null) {
            setTitle(TextFieldValue(video.title))
            // A null description is shown as an empty field.
            setDescription(TextFieldValue(video.description ?: ""), false)
        }
    }

    fun setImageUri(uri: Uri?) {
        _imageUri.value = uri
    }

    fun clearUpdateVideoResponse() {
        setUpdateVideoResponse(com.nordavan.callin.data.network.Resource.Empty)
    }

    fun updateVideo(videoId: String, input: UpdateVideoInput) {
        viewModelScope.launch {
            updateVideoSuspended(videoId, input)
        }
    }

    /**
     * Suspends until the use case returns, so a caller already in a coroutine can await the result
     * instead of using updateVideo.
     */
    suspend fun updateVideoSuspended(videoId: String, input: UpdateVideoInput) {
        // Loading goes first, so observers see the request in flight before the use case's result
        // replaces it.
        setUpdateVideoResponse(com.nordavan.callin.data.network.Resource.Loading())
        val response = updateVideoUseCase(videoId, input)
        setUpdateVideoResponse(response)
    }

}

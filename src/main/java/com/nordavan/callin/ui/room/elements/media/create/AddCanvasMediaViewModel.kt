/*
 * Holds the editable state of one canvas media element (image, video or sound) and runs its create
 * and update calls. The form values live in Compose State, and so do the fields inherited from the
 * base view model. Each edit that matters re-runs calculateValuesUpdated, which compares the form
 * against the element loaded through setCanvasImageData, setCanvasVideoData or setCanvasSoundData
 * and reports through setValuesUpdated whether anything differs. Create calls first upload the
 * picked Uri and put the returned asset id into the input's mediaId before calling the use case.
 * Update calls skip the upload. Both kinds publish their progress and result into separate
 * Resource StateFlows.
 */
package com.nordavan.callin.ui.room.elements.media.create

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.nordavan.callin.R
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.restapi.api.ApiUtil
import com.nordavan.callin.data.util.UIText
import com.nordavan.callin.data.util.UploadResourceType
import com.nordavan.callin.data.util.UploadType
import com.nordavan.callin.fragment.CanvasMediaItem
import com.nordavan.callin.models.CanvasMediaImageData
import com.nordavan.callin.models.CanvasMediaImageType
import com.nordavan.callin.models.CanvasMediaSoundData
import com.nordavan.callin.models.CanvasMediaVideoData
import com.nordavan.callin.type.CreateCanvasMediaImageInput
import com.nordavan.callin.type.CreateCanvasMediaSoundInput
import com.nordavan.callin.type.CreateCanvasMediaVideoInput
import com.nordavan.callin.type.UpdateCanvasMediaImageInput
import com.nordavan.callin.type.UpdateCanvasMediaSoundInput
import com.nordavan.callin.type.UpdateCanvasMediaVideoInput
import com.nordavan.callin.ui.room.elements.BaseCanvasElementViewModel
import com.nordavan.callin.usecases.canvas.media.image.CanvasMediaImageUseCases
import com.nordavan.callin.usecases.canvas.media.sound.CanvasMediaSoundUseCases
import com.nordavan.callin.usecases.canvas.media.video.CanvasMediaVideoUseCases
import com.nordavan.callin.usecases.upload.UploadMediaUseCase
import com.nordavan.callin.util.Utility.CanvasAlignment
import com.nordavan.callin.util.Utility.DisplayDurationMetric
import com.nordavan.callin.util.hide
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Gets one use case bundle for each media kind, plus an uploader that only the create flows call.
 */
@HiltViewModel
class AddCanvasMediaViewModel @Inject constructor(
    private val canvasMediaImageUseCases: CanvasMediaImageUseCases,
    private val canvasMediaSoundUseCases: CanvasMediaSoundUseCases,
    private val canvasMediaVideoUseCases: CanvasMediaVideoUseCases,
    private val uploadMediaUseCase: UploadMediaUseCase
) : BaseCanvasElementViewModel() {

    /**
     * This holds the picked file for the UI. The create methods take their Uri as a parameter and
     * do not read this state.
     */
    private val _mediaUri = mutableStateOf<Uri?>(null)
    val mediaUri: State<Uri?> = _mediaUri.hide()
    private val _mediaPickerError = mutableStateOf<String?>(null)
    val mediaPickerError: State<String?> = _mediaPickerError.hide()
    /**
     * A new name re-runs the comparison, because every media kind compares its name.
     */
    private val _mediaName = mutableStateOf(TextFieldValue())
    val mediaName: State<TextFieldValue> = _mediaName.hide()
    /**
     * Defaults to UPLOADED. Setting it does not re-run calculateValuesUpdated, and no comparison
     * branch reads it.
     */
    private val _mediaType = mutableStateOf(CanvasMediaImageType.UPLOADED)
    val mediaType: State<CanvasMediaImageType> = _mediaType.hide()
    private val _horizontalAlignment = mutableStateOf(CanvasAlignment.START)
    val horizontalAlignment: State<CanvasAlignment> = _horizontalAlignment.hide()
    /**
     * Only the video and sound branches of calculateValuesUpdated compare the loop flag.
     */
    private val _mediaLoop = mutableStateOf(false)
    val mediaLoop: State<Boolean> = _mediaLoop.hide()
    /**
     * Starts as Empty, becomes Loading, then holds the use case result or an ErrorUIText. A
     * StateFlow does not emit a value equal to its current one, so clearing back to Empty lets a
     * later result that equals the old one reach collectors again.
     */
    private val _createCanvasMediaResponse =
        MutableStateFlow<Resource<CanvasMediaItem>>(Resource.Empty)
    val createCanvasMediaResponse: StateFlow<Resource<CanvasMediaItem>> =
        _createCanvasMediaResponse.hide()
    /**
     * Follows the same Empty, Loading, result cycle as the create response, but only the update
     * methods write to it.
     */
    private val _updateCanvasMediaResponse =
        MutableStateFlow<Resource<CanvasMediaItem>>(Resource.Empty)
    val updateCanvasMediaResponse: StateFlow<Resource<CanvasMediaItem>> =
        _updateCanvasMediaResponse.hide()

    private fun setCreateCanvasMediaResponse(value: Resource<CanvasMediaItem>) {
        _createCanvasMediaResponse.value = value
    }

    private fun setUpdateCanvasMediaResponse(value: Resource<CanvasMediaItem>) {
        _updateCanvasMediaResponse.value = value
    }

    fun setMediaUri(uri: Uri?) {
        _mediaUri.value = uri
    }

    fun setMediaPickerError(error: String?) {
        _mediaPickerError.value = error
    }

    fun setMediaName(name: TextFieldValue) {
        _mediaName.value = name
        calculateValuesUpdated()
    }

    fun setMediaType(type: CanvasMediaImageType) {
        _mediaType.value = type
    }

    fun setHorizontalAlignment(value: CanvasAlignment) {
        _horizontalAlignment.value = value
        calculateValuesUpdated()
    }

    fun setMediaLoop(value: Boolean) {
        _mediaLoop.value = value
        calculateValuesUpdated()
    }

    fun clearCreateCanvasMediaResponse() {
        setCreateCanvasMediaResponse(Resource.Empty)
    }

    fun clearUpdateCanvasMediaResponse() {
        setUpdateCanvasMediaResponse(Resource.Empty)
    }

    /**
     * When more than one kind of data is loaded, the image branch wins, then video, then sound. A
     * form with no loaded data is never reported as updated, so in create mode the flag stays
     * false.
     */
    override fun calculateValuesUpdated() {
        val canvasImageData = currentCanvasImageData
        val canvasVideoData = currentCanvasVideoData
        val canvasSoundsData = currentCanvasSoundData
        when {
            canvasImageData == null && canvasVideoData == null && canvasSoundsData == null -> {
                setValuesUpdated(false)
            }

            canvasImageData != null -> {
                // The duration and metric are checked only after these five fields all match. A
                // mismatch here is already enough to mark the form as updated.
                if (mediaName.value.text == canvasImageData.name &&
                    verticalAlignment.value == canvasImageData.verticalAlignment &&
                    horizontalAlignment.value == canvasImageData.horizontalAlignment &&
                    disappearing.value == canvasImageData.disappearing &&
                    isSaved.value == canvasImageData.isSaved
                ) {
                    // Only check duration and display if we haven't already got different values
                    if (disappearing.value) {
                        // The stored duration is truncated to a whole number and then compared as
                        // text. A stored 5 gives "5", so typing "05" counts as a change. When
                        // durationSec is null, the comparison is never equal, so a disappearing
                        // image always counts as changed.
                        if (displayDuration.value.text != canvasImageData.durationSec?.toLong()
                                ?.toString()
                        ) {
                            setValuesUpdated(true)
                            // Returns early so that the metric check below cannot reset the flag
                            // to false.
                            return
                        }
                    }

                    // Loading image data resets the metric to SEC, so choosing any other metric
                    // counts as a change, even when every field matches. The duration text is not
                    // compared when the image is not disappearing.
                    if (displayDurationMetric.value == DisplayDurationMetric.SEC) {
                        setValuesUpdated(false)
                    } else {
                        setValuesUpdated(true)
                    }
                } else {
                    setValuesUpdated(true)
                }
            }

            // A video compares only its name, loop flag and saved state. Alignment and duration
            // fields are ignored here.
            canvasVideoData != null -> {
                if (mediaName.value.text == canvasVideoData.name &&
                    mediaLoop.value == canvasVideoData.shouldLoop &&
                    isSaved.value == canvasVideoData.isSaved
                ) {
                    setValuesUpdated(false)
                } else {
                    setValuesUpdated(true)
                }
            }

            // A sound uses the same three-field comparison as a video.
            canvasSoundsData != null -> {
                if (mediaName.value.text == canvasSoundsData.name &&
                    mediaLoop.value == canvasSoundsData.shouldLoop &&
                    isSaved.value == canvasSoundsData.isSaved
                ) {
                    setValuesUpdated(false)
                } else {
                    setValuesUpdated(true)
                }
            }
        }
    }

    /**
     * These fields are written only by the three set*Data methods. Setting one of them does not
     * clear the others.
     */
    var currentCanvasImageData: CanvasMediaImageData? = null
        private set

    var currentCanvasSoundData: CanvasMediaSoundData? = null
        private set

    var currentCanvasVideoData: CanvasMediaVideoData? = null
        private set

    /**
     * The reference is stored before the setters run, because setMediaName and
     * setHorizontalAlignment call calculateValuesUpdated, which reads it. Passing null clears the
     * reference but leaves the form values as they were.
     */
    fun setCanvasImageData(canvasMediaImageData: CanvasMediaImageData?) {
        currentCanvasImageData = canvasMediaImageData

        canvasMediaImageData?.let {
            setMediaName(TextFieldValue(it.name))
            setDisappearing(it.disappearing)
            // When there is no stored duration, the field becomes an empty string.
            setDisplayDuration(TextFieldValue(it.durationSec?.toLong()?.toString() ?: ""))
            // durationSec is stored in seconds, so the metric is reset to match the copied number.
            setDisplayDurationMetric(DisplayDurationMetric.SEC)
            setVerticalAlignment(it.verticalAlignment)
            setHorizontalAlignment(it.horizontalAlignment)
            setIsSaved(it.isSaved)
        }
    }

    /**
     * Copies only the fields that the video branch compares. Alignment and duration keep whatever
     * values they already had.
     */
    fun setCanvasVideoData(canvasMediaVideoData: CanvasMediaVideoData?) {
        currentCanvasVideoData = canvasMediaVideoData

        canvasMediaVideoData?.let {
            setMediaName(TextFieldValue(it.name))
            setMediaLoop(it.shouldLoop)
            setIsSaved(it.isSaved)
        }
    }

    /**
     * Copies the same three fields as the video loader. The reference is set first for the same
     * reason as in setCanvasImageData.
     */
    fun setCanvasSoundData(canvasMediaSoundData: CanvasMediaSoundData?) {
        currentCanvasSoundData = canvasMediaSoundData

        canvasMediaSoundData?.let {
            setMediaName(TextFieldValue(it.name))
            setMediaLoop(it.shouldLoop)
            setIsSaved(it.isSaved)
        }
    }

    fun createCanvasMediaImage(
        context: Context,
        mediaUri: Uri,
        input: CreateCanvasMediaImageInput
    ) {
        // Loading is published before the upload, so one loading state covers both the upload and
        // the create call.
        viewModelScope.launch {
            setCreateCanvasMediaResponse(Resource.Loading())

            // First upload the media
            val assetId =
                uploadMedia(context, mediaUri, UploadType.IMAGE, UploadResourceType.ELEMENT)

            // A null asset id means the upload produced nothing. The create use case is then
            // skipped, and a string resource error is published instead.
            if (assetId != null) {
                // Then create the Canvas Image
                createCanvasMediaImageSuspended(input.copy(mediaId = assetId))
            } else {
                // Give an error
                setCreateCanvasMediaResponse(
                    Resource.ErrorUIText(
                        UIText.StringResource(
                            R.string.upload_media_error
                        )
                    )
                )
            }
        }
    }

    /**
     * Unlike the launching wrapper, this does not publish Loading itself. The response goes
     * straight from its previous value to the use case result.
     */
    suspend fun createCanvasMediaImageSuspended(
        input: CreateCanvasMediaImageInput
    ) {
        setCreateCanvasMediaResponse(
            canvasMediaImageUseCases.createCanvasImageUseCase(input)
        )
    }

    fun updateCanvasMediaImage(
        canvasMediaId: String,
        input: UpdateCanvasMediaImageInput
    ) {
        viewModelScope.launch {
            updateCanvasMediaImageSuspended(canvasMediaId, input)
        }
    }

    /**
     * No upload happens on update. The input is sent to the use case as given, with Loading
     * published just before the call.
     */
    suspend fun updateCanvasMediaImageSuspended(
        canvasMediaId: String,
        input: UpdateCanvasMediaImageInput
    ) {
        setUpdateCanvasMediaResponse(Resource.Loading())
        setUpdateCanvasMediaResponse(
            canvasMediaImageUseCases.updateCanvasImageUseCase(canvasMediaId, input)
        )
    }

    /**
     * Follows the image create flow, but uploads with UploadType.VIDEO.
     */
    fun createCanvasMediaVideo(
        context: Context,
        mediaUri: Uri,
        input: CreateCanvasMediaVideoInput
    ) {
        viewModelScope.launch {
            setCreateCanvasMediaResponse(Resource.Loading())

            // First upload the media
            val assetId =
                uploadMedia(context, mediaUri, UploadType.VIDEO, UploadResourceType.ELEMENT)

            if (assetId != null) {
                // Then create the Canvas Video
                createCanvasMediaVideoSuspended(input.copy(mediaId = assetId))
            } else {
                // Give an error
                setCreateCanvasMediaResponse(
                    Resource.ErrorUIText(
                        UIText.StringResource(
                            R.string.upload_media_error
                        )
                    )
                )
            }
        }
    }

    suspend fun createCanvasMediaVideoSuspended(
        input: CreateCanvasMediaVideoInput
    ) {
        setCreateCanvasMediaResponse(
            canvasMediaVideoUseCases.createCanvasVideoUseCase(input)
        )
    }

    /**
     * Runs the suspended update in viewModelScope, so the call is cancelled when the view model is
     * cleared.
     */
    fun updateCanvasMediaVideo(
        canvasMediaId: String,
        input: UpdateCanvasMediaVideoInput
    ) {
        viewModelScope.launch {
            updateCanvasMediaVideoSuspended(canvasMediaId, input)
        }
    }

    suspend fun updateCanvasMediaVideoSuspended(
        canvasMediaId: String,
        input: UpdateCanvasMediaVideoInput
    ) {
        setUpdateCanvasMediaResponse(Resource.Loading())
        setUpdateCanvasMediaResponse(
            canvasMediaVideoUseCases.updateCanvasVideoUseCase(canvasMediaId, input)
        )
    }

    /**
     * Follows the same upload-then-create flow, but uploads with UploadType.AUDIO and
     * UploadResourceType.SOUND, while image and video use ELEMENT.
     */
    fun createCanvasMediaSound(
        context: Context,
        mediaUri: Uri,
        input: CreateCanvasMediaSoundInput
    ) {
        viewModelScope.launch {
            setCreateCanvasMediaResponse(Resource.Loading())

            // First upload the media
            val assetId =
                uploadMedia(context, mediaUri, UploadType.AUDIO, UploadResourceType.SOUND)

            if (assetId != null) {
                // Then create the Canvas Sound
                createCanvasMediaSoundSuspended(input.copy(mediaId = assetId))
            } else {
                // Give an error
                setCreateCanvasMediaResponse(
                    Resource.ErrorUIText(
                        UIText.StringResource(
                            R.string.upload_media_error
                        )
                    )
                )
            }
        }
    }

    suspend fun createCanvasMediaSoundSuspended(
        input: CreateCanvasMediaSoundInput
    ) {
        setCreateCanvasMediaResponse(
            canvasMediaSoundUseCases.createCanvasSoundUseCase(input)
        )
    }

    /**
     * Launches the sound update in viewModelScope, like the image and video update wrappers.
     */
    fun updateCanvasMediaSound(
        canvasMediaId: String,
        input: UpdateCanvasMediaSoundInput
    ) {
        viewModelScope.launch {
            updateCanvasMediaSoundSuspended(canvasMediaId, input)
        }
    }

    suspend fun updateCanvasMediaSoundSuspended(
        canvasMediaId: String,
        input: UpdateCanvasMediaSoundInput
    ) {
        setUpdateCanvasMediaResponse(Resource.Loading())
        setUpdateCanvasMediaResponse(
            canvasMediaSoundUseCases.updateCanvasSoundUseCase(canvasMediaId, input)
        )
    }

    /**
     * Returns the uploader's result. It returns null when the Uri cannot be opened as a stream or
     * when no auth token is stored.
     */
    private suspend fun uploadMedia(
        context: Context,
        uri: Uri,
        uploadType: UploadType,
        uploadResourceType: UploadResourceType
    ): String? {
        val inputStream = ApiUtil.convertUriToInputStream(context, uri)

        // first() suspends until the token flow emits, then uses that single value without
        // listening for later changes.
        preferences.authToken.first()?.let { authToken ->
            inputStream?.let {
                return uploadMediaUseCase(
                    authToken,
                    it,
                    uploadType,
                    uploadResourceType
                )
            }
        }

        return null
    }
}

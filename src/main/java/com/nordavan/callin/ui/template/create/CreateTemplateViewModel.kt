/*
 * A view model behind the form for creating or editing a template. It keeps the picked image and
 * video URIs, the pick errors and a chosen channel as Compose state. It reports create and update
 * outcomes through two StateFlows of Resource<Boolean>. Creating uploads the optional image as a
 * thumbnail, then the required video as a placeholder, and only then calls the create use case
 * with those ids merged into the input. Editing starts with setTemplateData, and
 * calculateValuesUpdated compares the form against that stored template.
 */
package com.nordavan.callin.ui.template.create

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Optional
import com.nordavan.callin.R
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.restapi.api.ApiUtil
import com.nordavan.callin.data.util.UIText
import com.nordavan.callin.data.util.UploadResourceType
import com.nordavan.callin.data.util.UploadType
import com.nordavan.callin.fragment.RumbleChannelItem
import com.nordavan.callin.models.TemplateData
import com.nordavan.callin.type.CreateTemplateInput
import com.nordavan.callin.type.UpdateTemplateInput
import com.nordavan.callin.ui.base.BaseFormViewModel
import com.nordavan.callin.usecases.room.create.CreateRoomUseCases
import com.nordavan.callin.usecases.templates.create.CreateTemplateUseCases
import com.nordavan.callin.usecases.upload.UploadMediaUseCase
import com.nordavan.callin.util.hide
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.InputStream
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class CreateTemplateViewModel @Inject constructor(
    private val createTemplateUseCases: CreateTemplateUseCases,
    private val createRoomUseCases: CreateRoomUseCases,
    private val uploadMediaUseCase: UploadMediaUseCase
) : BaseFormViewModel() {

    /**
     * Stays null in create mode; only setTemplateData assigns it, and calculateValuesUpdated uses
     * it as the baseline for detecting edits.
     */
    var currentTemplateData: TemplateData? = null
        private set
    private val _imageUri: MutableState<Uri?> = mutableStateOf(null)
    val imageUri: State<Uri?> = _imageUri.hide()
    private val _videoUri: MutableState<Uri?> = mutableStateOf(null)
    val videoUri: State<Uri?> = _videoUri.hide()
    private val _imagePickError = mutableStateOf<String?>(null)
    val imagePickError = _imagePickError.hide()
    private val _videoPickError = mutableStateOf<String?>(null)
    val videoPickError = _videoPickError.hide()
    private val _rumbleChannel = mutableStateOf<RumbleChannelItem?>(null)
    val rumbleChannel = _rumbleChannel.hide()

    fun setImageUri(imageUri: Uri?) {
        _imageUri.value = imageUri
    }

    fun setVideoUri(videoUri: Uri?) {
        _videoUri.value = videoUri
    }

    fun setRumbleChannel(rumbleChannelItem: RumbleChannelItem?) {
        _rumbleChannel.value = rumbleChannelItem
    }

    fun setImagePickError(error: String?) {
        _imagePickError.value = error
    }

    fun setVideoPickError(error: String?) {
        _videoPickError.value = error
    }

    /**
     * Starts as Resource.Empty; createTemplateSuspended moves it to Loading and then to either a
     * generic error or whatever the create use case returns.
     */
    private val _createTemplateResponse = MutableStateFlow<Resource<Boolean>>(Resource.Empty)
    val createTemplateResponse = _createTemplateResponse.hide()
    private fun setCreateTemplateResponse(value: Resource<Boolean>) {
        _createTemplateResponse.value = value
    }

    private val _updateTemplateResponse = MutableStateFlow<Resource<Boolean>>(Resource.Empty)
    val updateTemplateResponse = _updateTemplateResponse.hide()
    private fun setUpdateTemplateResponse(value: Resource<Boolean>) {
        _updateTemplateResponse.value = value
    }

    /**
     * Must run before edits are compared, since calculateValuesUpdated reports false while no
     * template is stored.
     */
    fun setTemplateData(templateData: TemplateData) {
        currentTemplateData = templateData
        setTitle(TextFieldValue(templateData.title))
        setDescription(TextFieldValue(templateData.description), false)
    }

    /**
     * Either field differing is enough: with a stored title "A", the field reading "A" and the
     * descriptions equal, the result is false; typing "B" into the title makes it true.
     */
    override fun calculateValuesUpdated() {
        // With no stored template there is nothing to compare against, so create mode never counts
        // as updated.
        if (currentTemplateData == null) {
            setValuesUpdated(false)
            return
        }
        val titleIsSame = title.value.text == currentTemplateData?.title
        val descriptionIsSame = description.value.text == currentTemplateData?.description

        if (titleIsSame && descriptionIsSame) {
            setValuesUpdated(false)
        } else {
            setValuesUpdated(true)
        }
    }

    fun createTemplate(
        context: Context,
        imageUri: Uri?,
        videoUri: Uri,
        input: CreateTemplateInput
    ) {
        // Launched in viewModelScope, so the uploads and the request are cancelled when the view
        // model is cleared.
        viewModelScope.launch {
            createTemplateSuspended(context, imageUri, videoUri, input)
        }
    }

    suspend fun createTemplateSuspended(
        context: Context,
        imageUri: Uri?,
        videoUri: Uri,
        input: CreateTemplateInput
    ) {
        setCreateTemplateResponse(Resource.Loading())

        // Holds the input as it gains ids; it stays equal to input when no image was picked.
        var mutatedInput = input
        imageUri?.let { uri ->
            val thumbnailId = uploadMedia(
                context = context,
                uri = uri,
                uploadType = UploadType.IMAGE,
                uploadResourceType = UploadResourceType.THUMBNAIL
            )
            // presentIfNotNull leaves thumbnailId absent when the image upload returns null, so a
            // failed thumbnail does not stop creation.
            mutatedInput = input.copy(
                thumbnailId = Optional.presentIfNotNull(thumbnailId)
            )
        }

        val videoId = uploadMedia(
            context = context,
            uri = videoUri,
            uploadType = UploadType.VIDEO,
            uploadResourceType = UploadResourceType.PLACEHOLDER
        )

        // A null video id covers an unreadable URI, a missing auth token or a null upload result;
        // each ends the flow with the generic error before the create use case is called.
        videoId ?: run {
            setCreateTemplateResponse(Resource.ErrorUIText(UIText.StringResource(R.string.generic_error)))
            return
        }

        // Copies from mutatedInput rather than input so a thumbnail id set above is kept.
        mutatedInput = mutatedInput.copy(
            placeholderVideoId = videoId
        )

        setCreateTemplateResponse(
            createTemplateUseCases.createTemplateUseCase.invoke(mutatedInput)
        )
    }


    fun updateTemplate(
        templateId: String,
        input: UpdateTemplateInput
    ) {
        viewModelScope.launch {
            updateTemplateSuspended(
                templateId = templateId,
                input = input
            )
        }
    }

    suspend fun updateTemplateSuspended(
        templateId: String,
        input: UpdateTemplateInput
    ) {
        // Loading is published before the use case suspends, so observers can show progress until
        // the result replaces it.
        setUpdateTemplateResponse(Resource.Loading())

        setUpdateTemplateResponse(
            createTemplateUseCases.updateTemplateUseCase.invoke(
                templateId = templateId,
                input = input
            )
        )
    }

    /**
     * Returns null without calling the upload use case when the URI yields no stream or no auth
     * token is stored. first() reads the token's current value once instead of collecting the
     * flow.
     */
    private suspend fun uploadMedia(
        context: Context,
        uri: Uri,
        uploadType: UploadType,
        uploadResourceType: UploadResourceType
    ): String? {
        val inputStream: InputStream? = ApiUtil.convertUriToInputStream(context, uri)
        val authToken: String? = preferences.authToken.first()

        if (inputStream == null || authToken == null) return null

        return uploadMediaUseCase.invoke(
            authToken = authToken,
            inputStream = inputStream,
            uploadType = uploadType,
            uploadResourceType = uploadResourceType
        )
    }


}

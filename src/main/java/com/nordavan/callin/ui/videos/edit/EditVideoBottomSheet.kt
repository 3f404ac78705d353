/*
 * Shows a bottom sheet for editing a video's title and description, with an image picker, and
 * reports the outcome to the caller through the fragment result API. newInstance or
 * showBottomSheet puts the request key and video data into the arguments, and onCreate copies the
 * video data into EditVideoViewModel once. The Compose layout reads its form state from the view
 * model, and Save sends an UpdateVideoInput through updateVideo. When updateVideoResponse becomes
 * Success or ErrorUIText, setResult posts a bundle under the request key and then dismisses the
 * sheet.
 */
package com.nordavan.callin.ui.videos.edit

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.apollographql.apollo3.api.Optional
import com.nordavan.callin.R
import com.nordavan.callin.compose.common.bottomsheet.AspectRatio
import com.nordavan.callin.compose.common.bottomsheet.BottomSheetLayout
import com.nordavan.callin.compose.common.button.Button
import com.nordavan.callin.compose.common.textfield.TextField
import com.nordavan.callin.compose.theme.CallinTheme
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.data.util.UIText
import com.nordavan.callin.type.UpdateVideoInput
import com.nordavan.callin.util.collectAsStateLifecycleAware
import dagger.hilt.android.AndroidEntryPoint

/**
 * Launch with showBottomSheet function and specify a requestKey and videoData.
 * A declared FragmentResultListener with the same request key will be called with result data.
 */
@AndroidEntryPoint
class EditVideoBottomSheet : Hilt_EditVideoBottomSheet() {

    /**
     * Scoped to this fragment, so the form state outlives a configuration change while the sheet's
     * view is rebuilt.
     */
    private val viewModel: EditVideoViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Receive arguments from caller
        if (viewModel.currentVideoData == null) {
            // Runs only while the view model has no video yet, so a recreated fragment keeps the
            // user's edits instead of resetting them to the arguments. The safe cast yields null
            // if the argument is missing or of another type.
            viewModel.setVideo(arguments?.getParcelable(VIDEO_DATA) as? VideoData)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base result is discarded; the sheet's view is the Compose view built below.
        super.onCreateView(inflater, container, savedInstanceState)

        return getBottomSheetComposeView {
            EditVideoLayout(viewModel) {
                // Opens the picker with a 16:9 ratio; the chosen image comes back through
                // onImagePickerSuccess.
                launchImageGifPicker(AspectRatio.SIXTEEN_BY_NINE)
            }
        }
    }

    override fun onImagePickerSuccess(uri: Uri) {
        super.onImagePickerSuccess(uri)

        // Base handling runs first, then the view model stores the picked image.
        viewModel.setImageUri(uri)
    }

    @Composable
    private fun EditVideoLayout(
        model: EditVideoViewModel,
        launchImageGifPicker: () -> Unit
    ) {
        // Holds Resource.Empty until the flow emits, so the sheet first renders with no loading
        // and no result.
        val updateVideoResponse = model.updateVideoResponse.collectAsStateLifecycleAware(Resource.Empty).value

        when (val response = updateVideoResponse) {
            is Resource.Success -> {
                // On success the returned title and description are merged into a copy of the
                // current video data, so the caller gets the saved values. If currentVideoData is
                // null, the result carries no video data.
                val data = response.data
                setResult(
                    action = EditVideoActions.EDIT_VIDEO_SUCCESS,
                    videoData = model.currentVideoData?.copy(
                        title = data.title,
                        description = data.description
                    )
                )
                // This branch runs on every recomposition while the state stays Success, so the
                // response is cleared right after it is reported.
                model.clearUpdateVideoResponse()
            }
            is Resource.ErrorUIText -> {
                setResult(
                    action = EditVideoActions.EDIT_VIDEO_ERROR,
                    errorUIText = response.uiText
                )
                // Cleared for the same reason as the success branch, after the error text has been
                // posted to the caller.
                model.clearUpdateVideoResponse()
            }
            else -> {
                // NOOP
            }
        }

        // Dismissing by the sheet's own close path posts no fragment result, so the listener is
        // not called.
        BottomSheetLayout(
            title = stringResource(id = R.string.edit_video),
            onDismissRequest = {
                dismiss()
            }
        ) {
            Column(
                modifier = Modifier
                    .nestedScroll(rememberNestedScrollInteropConnection())
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = CallinTheme.dimensions.paddingLarge),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val title = model.title.value
                val description = model.description.value
                val showDescriptionLengthError = model.showDescriptionLengthError.value
                val isDescriptionFocusedOnce = model.isDescriptionFocusedOnce.value
                // Only this flag from the view model gates Save for unchanged values; the length
                // rules are checked again at the button.
                val updateButtonEnabled = model.valuesUpdated.value

                TextField(
                    value = title,
                    onValueChange = {
                        model.setTitle(it)
                    },
                    modifier = Modifier
                        .padding(top = CallinTheme.dimensions.paddingLarge)
                        .fillMaxWidth(),
                    maxCharacters = 100,
                    showCounter = true,
                    minCharacters = 5,
                    labelText = stringResource(id = R.string.video_name),
                    labelSupportText = stringResource(id = R.string.stream_name_support, 5),
                    placeholderText = stringResource(id = R.string.video_name_hint),
                    onFocusChange = { focusState ->
                        if (!focusState.isFocused) {
                            // On blur the title captured in this composition is passed back to
                            // setTitle, so the view model processes the final value once more.
                            model.setTitle(title)
                        }
                    },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
                )

                TextField(
                    value = description,
                    onValueChange = { model.setDescription(it, isDescriptionFocusedOnce) },
                    modifier = Modifier
                        .padding(
                            top = CallinTheme.dimensions.paddingLarge,
                            bottom = CallinTheme.dimensions.paddingDefault
                        )
                        .fillMaxWidth(),
                    maxCharacters = 5000,
                    showCounter = true,
                    minCharacters = 5,
                    singleLine = false,
                    maxLines = 6,
                    labelText = stringResource(id = R.string.video_description),
                    labelSupportText = stringResource(id = R.string.optional),
                    placeholderText = stringResource(id = R.string.video_description_hint),
                    onFocusChange = { focusState ->
                        if (focusState.isFocused) model.setIsDescriptionFocusedOnce(true)
                        else {
                            // On blur the description goes back through setDescription with the
                            // focused-once flag, so the length check can run on leaving the field.
                            model.setDescription(description, isDescriptionFocusedOnce)
                        }
                    },
                    errorText = if (showDescriptionLengthError) {
                        // The text shows only while the view model flags the description; the 5
                        // matches the field's minCharacters.
                        stringResource(R.string.stream_description_min_length_error, 5)
                    } else {
                        null
                    },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done)
                )

                // Save is enabled only when the view model reports changes, the trimmed title has
                // 5 to 100 characters and no description error is shown. For example, "  ab  "
                // trims to "ab", length 2, so Save stays disabled. The spinner follows the
                // response's loading state.
                Button(
                    text = stringResource(R.string.save),
                    modifier = Modifier
                        .padding(vertical = CallinTheme.dimensions.paddingLarge)
                        .fillMaxWidth(),
                    loading = updateVideoResponse.isLoading(),
                    enabled = updateButtonEnabled && title.text.isNotBlank() && title.text.trim().length in 5..100 && !showDescriptionLengthError,
                    onClick = {
                        model.currentVideoData?.id?.let { videoID ->
                            val updateVideoInput = UpdateVideoInput(
                                title = Optional.present(title.text.trim()),
                                description = when (description.text.isNotBlank()) {
                                    // A non-blank description is sent trimmed, so "  hi  " becomes
                                    // "hi". A blank one is sent as an explicit null value rather
                                    // than being left absent.
                                    true -> Optional.present(description.text.trim())
                                    else -> Optional.present(null)
                                }
                            )
                            // Nothing is sent when currentVideoData or its id is null.
                            model.updateVideo(videoID, updateVideoInput)
                        }
                    }
                )
            }
        }
    }

    /**
     * Packs the action and either the video data or the error text into one bundle; the unused key
     * holds null.
     */
    private fun setResult(
        action: EditVideoActions,
        videoData: VideoData? = null,
        errorUIText: UIText? = null
    ) {
        // Without a request key in the arguments no result is posted, yet the sheet still
        // dismisses.
        arguments?.getString(REQUEST_KEY)?.let { requestKey ->
            setFragmentResult(
                requestKey,
                bundleOf(
                    EDIT_VIDEO_ACTION to action,
                    VIDEO_DATA to videoData,
                    ERROR to errorUIText
                )
            )
        }
        // Always dismissed after reporting, so each sheet delivers at most one result.
        dismiss()
    }

    companion object {

        // Argument keys
        private const val REQUEST_KEY = "request_key"
        /**
         * Serves both as the argument key for the initial data and as the result key for the
         * updated data.
         */
        const val VIDEO_DATA = "video_data"

        // Result keys
        const val EDIT_VIDEO_ACTION = "edit_video_action"
        /**
         * Result key for the UIText from a failed update; it holds null on success.
         */
        const val ERROR = "error"

        /**
         * Shows a EditVideoBottomSheet
         * @param fragmentManager FragmentManager managing fragment transactions
         * @param requestKey Request key for setting result via [setFragmentResult]
         * An opened EditVideoBottomSheet sets its results at the [FragmentManager]
         * for a listener registered with [Fragment.setFragmentResultListener].
         * @param videoData data to initialize the form with
         * @param tag a name identifier
         */
        fun showBottomSheet(
            fragmentManager: FragmentManager,
            requestKey: String,
            videoData: VideoData,
            tag: String = "EditVideoBottomSheet"
        ) = newInstance(requestKey, videoData).apply {
            // Because of apply, the caller gets back the shown sheet instance.
            show(fragmentManager, tag)
        }

        /**
         * Builds the sheet with its arguments; showBottomSheet depends on this to pass the request
         * key and video data.
         */
        fun newInstance(requestKey: String, videoData: VideoData) =
            bundleOf(
                REQUEST_KEY to requestKey,
                VIDEO_DATA to videoData
            ).let { bundle ->
                EditVideoBottomSheet().apply {
                    // Set before show, so onCreate and setResult can read the arguments, and they
                    // are restored along with the fragment when it is recreated.
                    arguments = bundle
                }
            }
    }
}
